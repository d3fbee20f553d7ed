/*
 * Saved frame for a suspended flushOutbox call, keeping the repository, a list, an m7.u_2 range
 * and an iterator across suspension points. invokeSuspend stores the resumed value, sets label's
 * high bit, and re-enters flushOutbox.
 */
package app.chat.repository;

import java.util.Iterator;
import java.util.List;

public final class FlushOutboxContinuation extends f7.c_2 {
    public ChatRepository savedRepository;
    public List item;
    public m7.u_2 range;
    public Iterator iterator;
    public Object value;
    public int label;
    public final ChatRepository repository;

    /**
     * Takes a d7.d_2 completion, unlike the f7.c_2 accepted by the sibling frames.
     */
    public FlushOutboxContinuation(ChatRepository chatRepository, d7.d_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.flushOutbox(this);
    }
}
