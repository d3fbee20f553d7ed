/*
 * Saved frame for a suspended saveMessagesWithAttachments call, keeping the repository and a list
 * between suspension points. invokeSuspend stores the resumed value, sets label's high bit, and
 * re-enters the method, returning its result unwrapped.
 */
package app.chat.repository;

import java.util.List;

public final class SaveMessagesContinuation extends f7.c_2 {
    public ChatRepository savedRepository;
    public List result;
    public Object value;
    public int label;
    public final ChatRepository repository;

    public SaveMessagesContinuation(ChatRepository chatRepository, f7.c_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveMessagesWithAttachments(null, this);
    }
}
