/*
 * Saved frame for a suspended editMessage call. invokeSuspend stores the resumed value, sets
 * label's high bit, and re-enters editMessage with this frame so it continues from its saved
 * state.
 */
package app.chat.repository;

public final class EditMessageContinuation extends f7.c_2 {
    public Object result;
    public Object value;
    public int label;
    public final ChatRepository repository;

    public EditMessageContinuation(ChatRepository chatRepository, f7.c_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object editMessage = this.repository.editMessage(null, null, this);
        // COROUTINE_SUSPENDED goes back unwrapped; any other result is wrapped in Z6.l_2.
        return editMessage == e7.a_2.COROUTINE_SUSPENDED ? editMessage : new Z6.l_2(editMessage);
    }
}
