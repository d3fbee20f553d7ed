/*
 * Saved frame for a suspended storeIncomingMessage call, holding the repository, strings, number
 * and state kept between suspension points. invokeSuspend stores the resumed value, sets label's
 * high bit, and re-enters storeIncomingMessage with this frame.
 */
package app.chat.repository;

public final class ChatCreateContinuation extends f7.c_2 {
    public ChatRepository savedRepository;
    public String body;
    public String text;
    public String extraText;
    public Object result;
    public Integer number;
    public int state;
    public Object value;
    public int label;
    public final ChatRepository repository;

    public ChatCreateContinuation(ChatRepository chatRepository, f7.c_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Whatever the call returns is passed straight back, with no Z6.l_2 wrapping.
        return this.repository.storeIncomingMessage(null, null, 0, null, null, null, null, this);
    }
}
