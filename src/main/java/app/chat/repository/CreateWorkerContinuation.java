/*
 * Saved frame for a suspended createWorker call, keeping the repository between suspension points.
 * invokeSuspend stores the resumed value, sets label's high bit, and calls createWorker again with
 * this frame.
 */
package app.chat.repository;

public final class CreateWorkerContinuation extends f7.c_2 {
    public ChatRepository savedRepository;
    public Object value;
    public int label;
    public final ChatRepository repository;

    public CreateWorkerContinuation(ChatRepository chatRepository, f7.c_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object createWorker = this.repository.createWorker(null, this);
        // A suspension marker is returned unchanged; a completed value is boxed in Z6.l_2.
        return createWorker == e7.a_2.COROUTINE_SUSPENDED ? createWorker : new Z6.l_2(createWorker);
    }
}
