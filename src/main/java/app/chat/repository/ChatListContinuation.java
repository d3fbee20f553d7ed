/*
 * Saved frame for a suspended applyPollEvents call, keeping the repository, a cursor, a list and
 * an iterator across suspension points. invokeSuspend stores the resumed value, sets label's high
 * bit, and re-enters applyPollEvents.
 */
package app.chat.repository;

import java.util.Iterator;
import java.util.List;

public final class ChatListContinuation extends f7.c_2 {
    public ChatRepository savedRepository;
    public String cursor;
    public List item;
    public Iterator iterator;
    public Object result;
    public int label;
    public final ChatRepository repository;

    public ChatListContinuation(ChatRepository chatRepository, f7.c_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Here the resumed value goes into result, because this frame has no separate value field.
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.applyPollEvents(null, null, this);
    }
}
