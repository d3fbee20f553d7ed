/*
 * Saved frame for a suspended deleteChat call, keeping the repository and two strings between
 * suspension points. invokeSuspend stores the resumed value in result, sets label's high bit, and
 * re-enters deleteChat with this frame.
 */
package app.chat.repository;

public final class DeleteChatContinuation extends f7.c_2 {
    public ChatRepository savedRepository;
    public String body;
    public String text;
    public Object result;
    public int label;
    public final ChatRepository repository;

    public DeleteChatContinuation(ChatRepository chatRepository, f7.c_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object deleteChat = this.repository.deleteChat(null, null, false, this);
        // Only a finished value is wrapped in Z6.l_2; the suspension marker is returned as it is.
        return deleteChat == e7.a_2.COROUTINE_SUSPENDED ? deleteChat : new Z6.l_2(deleteChat);
    }
}
