/*
 * Saved frame for a suspended searchUsers call. invokeSuspend stores the resumed value, sets
 * label's high bit, and re-enters searchUsers.
 */
package app.chat.repository;

public final class SearchUsersContinuation extends f7.c_2 {
    public Object result;
    public int label;
    public final ChatRepository repository;

    public SearchUsersContinuation(ChatRepository chatRepository, f7.c_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // In this call the frame is the middle argument, not the last one.
        Object searchUsers = this.repository.searchUsers(0, this, null);
        // Only a finished value is wrapped in Z6.l_2.
        return searchUsers == e7.a_2.COROUTINE_SUSPENDED ? searchUsers : new Z6.l_2(searchUsers);
    }
}
