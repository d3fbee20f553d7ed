/*
 * Saved frame for a suspended loadMoreChats call, holding the raw response, a ChatsListResponse
 * and a list between suspension points. invokeSuspend stores the resumed value, sets label's high
 * bit, and re-enters loadMoreChats.
 */
package app.chat.repository;

import com.solbelia.app.chat.data.dto.ChatsListResponse;

import java.io.Serializable;
import java.util.List;

public final class LoadMoreChatsContinuation extends f7.c_2 {
    public Object response;
    public ChatsListResponse chatsResponse;
    public List result;
    public Object value;
    public int label;
    public final ChatRepository repository;

    public LoadMoreChatsContinuation(ChatRepository chatRepository, f7.c_2 completion) {
        super(completion);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // In this call the frame is the middle argument, not the last one.
        Serializable loadMoreChats = this.repository.loadMoreChats(0, this, null);
        // A suspension marker passes through; a completed value is boxed in Z6.l_2.
        return loadMoreChats == e7.a_2.COROUTINE_SUSPENDED ? loadMoreChats : new Z6.l_2(loadMoreChats);
    }
}
