/*
 * Saved frame for a suspended ChatRepository.catchUpMessages call. invokeSuspend stores the
 * resumed value, sets label's high bit, and calls catchUpMessages again with this frame so it
 * continues where it stopped.
 */
package app.chat.repository;

import java.io.Serializable;

public final class CatchUpMessagesContinuation extends f7.c_2 {
    public Object result;
    public Object value;
    public int label;
    public final ChatRepository repository;

    public CatchUpMessagesContinuation(ChatRepository chatRepository, f7.c_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Serializable catchUpMessages = this.repository.catchUpMessages(null, null, 0, this);
        // A suspension marker is returned as it is; any finished value is wrapped in Z6.l_2 before
        // it is handed back.
        return catchUpMessages == e7.a_2.COROUTINE_SUSPENDED ? catchUpMessages : new Z6.l_2(catchUpMessages);
    }
}
