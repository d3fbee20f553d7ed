/*
 * Saved frame for a suspended markRead call, keeping the repository, a chat id and an index
 * between suspension points. invokeSuspend stores the resumed value, sets label's high bit, and
 * re-enters markRead.
 */
package app.chat.repository;

import java.io.Serializable;

public final class MarkReadContinuation extends f7.c_2 {
    public ChatRepository asApi;
    public String chatId;
    public int savedIndex;
    public Object result;
    public int label;
    public final ChatRepository repository;

    public MarkReadContinuation(ChatRepository chatRepository, f7.c_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Serializable markRead = this.repository.markRead(null, null, this);
        // Only a finished value is wrapped in Z6.l_2.
        return markRead == e7.a_2.COROUTINE_SUSPENDED ? markRead : new Z6.l_2(markRead);
    }
}
