/*
 * Saved frame for a suspended pollEvents call, keeping a chat id and other values between
 * suspension points. invokeSuspend stores the resumed value in payload, sets label's high bit, and
 * re-enters pollEvents.
 */
package app.chat.repository;

import java.io.Serializable;

public final class PollEventsContinuation extends f7.c_2 {
    public Object result;
    public Object value;
    public String chatId;
    public Object payload;
    public int label;
    public final ChatRepository repository;

    public PollEventsContinuation(ChatRepository chatRepository, f7.c_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Serializable pollEvents = this.repository.pollEvents(null, null, 0, this);
        // COROUTINE_SUSPENDED is returned unwrapped; any other result is wrapped in Z6.l_2.
        return pollEvents == e7.a_2.COROUTINE_SUSPENDED ? pollEvents : new Z6.l_2(pollEvents);
    }
}
