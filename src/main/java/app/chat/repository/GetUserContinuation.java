/*
 * Saved frame for a suspended getUser call. invokeSuspend stores the resumed value in result, sets
 * label's high bit, and calls getUser again with this frame.
 */
package app.chat.repository;

public final class GetUserContinuation extends f7.c_2 {
    public Object result;
    public int label;
    public final ChatRepository repository;

    public GetUserContinuation(ChatRepository chatRepository, f7.c_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object user = this.repository.getUser(0, this);
        // The suspension marker passes through; a completed value is boxed in Z6.l_2.
        return user == e7.a_2.COROUTINE_SUSPENDED ? user : new Z6.l_2(user);
    }
}
