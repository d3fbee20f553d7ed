/*
 * Saved frame for a suspended loadHistory call. invokeSuspend stores the resumed value, sets
 * label's high bit, and re-enters loadHistory with this frame.
 */
package app.chat.repository;

import java.io.Serializable;

public final class LoadHistoryContinuation extends f7.c_2 {
    public Object result;
    public Object value;
    public int label;
    public final ChatRepository repository;

    public LoadHistoryContinuation(ChatRepository chatRepository, f7.c_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Serializable loadHistory = this.repository.loadHistory(null, null, 0, this);
        // COROUTINE_SUSPENDED is returned as it is; a finished value is wrapped in Z6.l_2.
        return loadHistory == e7.a_2.COROUTINE_SUSPENDED ? loadHistory : new Z6.l_2(loadHistory);
    }
}
