/*
 * Declares the chat-list and chat-creation calls on the shared chats path, served by the main
 * client built in ApiClient2. Listing takes a limit and a cursor, while creating takes a
 * CreateChatRequest body.
 */
package app.network;

import X7.M;

import Z7.a_2;
import Z7.f_2;
import Z7.o_2;
import Z7.t_2;

import com.solbelia.app.chat.data.dto.ChatsListResponse;
import com.solbelia.app.chat.data.dto.CreateChatRequest;
import com.solbelia.app.chat.data.dto.CreateChatResponse;

import coroutine.context.d_2;

public interface ChatApi {

    @f_2("chats")
    Object listChats(@t_2("limit")
                     int limit, @t_2("cursor")
                     String cursor,
                     d_2<? super M<ChatsListResponse>> $completion);

    @o_2("chats")
    Object createChat(@a_2
                     CreateChatRequest body,
                     d_2<? super M<CreateChatResponse>> $completion);
}
