/*
 * Saved frame for a suspended searchMessages call. invokeSuspend stores the resumed value, sets
 * label's high bit, and re-enters searchMessages with this frame.
 */
package app.chat.repository;

public final class SearchMessagesContinuation extends f7.c_2 {
    public Object result;
    public int label;
    public final ChatRepository repository;

    public SearchMessagesContinuation(ChatRepository chatRepository, f7.c_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object searchMessages = this.repository.searchMessages(null, null, 0, this);
        // A suspension marker passes through; a completed value is boxed in Z6.l_2.
        return searchMessages == e7.a_2.COROUTINE_SUSPENDED ? searchMessages : new Z6.l_2(searchMessages);
    }
}
