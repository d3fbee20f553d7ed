/*
 * Saved frame for a suspended ChatRepository.createChat call, holding the raw response, a
 * CreateChatResponse and a list between suspension points. invokeSuspend stores the resumed value,
 * sets label's high bit, and re-enters createChat with this frame.
 */
package app.chat.repository;

import com.solbelia.app.chat.data.dto.CreateChatResponse;

import java.util.List;

public final class CreateChatContinuation extends f7.c_2 {
    public Object response;
    public CreateChatResponse createResponse;
    public List result;
    public Object value;
    public int label;
    public final ChatRepository repository;

    public CreateChatContinuation(ChatRepository chatRepository, f7.c_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object createChat = this.repository.createChat(0, this);
        // COROUTINE_SUSPENDED passes through untouched; a finished value is wrapped in Z6.l_2.
        return createChat == e7.a_2.COROUTINE_SUSPENDED ? createChat : new Z6.l_2(createChat);
    }
}
