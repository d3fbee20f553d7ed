/*
 * Declares the message calls made through the main client built in ApiClient2, so each request
 * picks up AuthInterceptor's bearer token and device headers and gets one refresh-and-retry on
 * 401. Path templates carry a chatId or a messageId. The last parameter of every method is the
 * completion object, and the result is returned as Object.
 */
package app.network;

import X7.M;

import Z7.a_2;
import Z7.b_2;
import Z7.f_2;
import Z7.n_2;
import Z7.o_2;
import Z7.s_2;
import Z7.t_2;

import com.solbelia.app.chat.data.dto.EditMessageRequest;
import com.solbelia.app.chat.data.dto.MarkReadRequest;
import com.solbelia.app.chat.data.dto.MarkReadResponse;
import com.solbelia.app.chat.data.dto.MessagesListResponse;
import com.solbelia.app.chat.data.dto.PollResponse;
import com.solbelia.app.chat.data.dto.ReactionRequest;
import com.solbelia.app.chat.data.dto.SearchResponse;
import com.solbelia.app.chat.data.dto.SendMessageRequest;
import com.solbelia.app.chat.data.dto.SendMessageResponse;
import com.solbelia.app.chat.data.dto.SingleMessageResponse;
import com.solbelia.app.chat.data.dto.TypingRequest;

import coroutine.context.d_2;

public interface MessageApi {

    /**
     * Both bounds and the limit go out under the names before, after and limit; the paging
     * direction is left to the caller.
     */
    @f_2("chats/{chatId}/messages")
    Object listMessages(@s_2("chatId")
                        String chatId, @t_2("before")
                        String before, @t_2("after")
                        String after, @t_2("limit")
                        int limit,
                        d_2<? super M<MessagesListResponse>> $completion);

    @o_2("chats/{chatId}/messages")
    Object sendMessage(@s_2("chatId")
                       String chatId, @a_2
                       SendMessageRequest body,
                       d_2<? super M<SendMessageResponse>> $completion);

    @o_2("chats/{chatId}/read")
    Object markRead(@s_2("chatId")
                    String chatId, @a_2
                    MarkReadRequest body,
                    d_2<? super M<MarkReadResponse>> $completion);

    /**
     * This uses the same path as PollApi.poll but is carried by the main client rather than the
     * poll client, so the longer setting that ApiClient2 gives polling does not apply here.
     */
    @f_2("chats/{chatId}/poll")
    Object pollMessages(@s_2("chatId")
                        String chatId, @t_2("after")
                        String after, @t_2("timeout")
                        int timeout,
                        d_2<? super M<PollResponse>> $completion);

    /**
     * Edit and react share the SingleMessageResponse result type.
     */
    @n_2("messages/{messageId}")
    Object editMessage(@s_2("messageId")
                       String messageId, @a_2
                       EditMessageRequest body,
                       d_2<? super M<SingleMessageResponse>> $completion);

    /**
     * forEveryone goes out as a named boolean. Delete and setTyping share the Z6.o_2 result type
     * rather than a DTO.
     */
    @b_2("messages/{messageId}")
    Object deleteMessage(@s_2("messageId")
                         String messageId, @t_2("forEveryone")
                         boolean forEveryone,
                         d_2<? super M<Z6.o_2>> $completion);

    @o_2("chats/{chatId}/typing")
    Object setTyping(@s_2("chatId")
                     String chatId, @a_2
                     TypingRequest body,
                     d_2<? super M<Z6.o_2>> $completion);

    @o_2("messages/{messageId}/reactions")
    Object react(@s_2("messageId")
                 String messageId, @a_2
                 ReactionRequest body,
                 d_2<? super M<SingleMessageResponse>> $completion);

    /**
     * Here chatId is a named parameter rather than a path segment, unlike the chat-scoped calls
     * above.
     */
    @f_2("messages/search")
    Object search(@t_2("q")
                  String q, @t_2("chatId")
                  String chatId, @t_2("limit")
                  int limit, @t_2("cursor")
                  String cursor,
                  d_2<? super M<SearchResponse>> $completion);
}
