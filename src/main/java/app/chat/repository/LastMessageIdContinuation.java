/*
 * Saved frame for a suspended getLastMessageId call. invokeSuspend stores the resumed value, sets
 * label's high bit, and re-enters getLastMessageId, returning whatever it returns with no
 * wrapping.
 */
package app.chat.repository;

public final class LastMessageIdContinuation extends f7.c_2 {
    public Object result;
    public int label;
    public final ChatRepository repository;

    public LastMessageIdContinuation(ChatRepository chatRepository, f7.c_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.getLastMessageId(null, this);
    }
}
