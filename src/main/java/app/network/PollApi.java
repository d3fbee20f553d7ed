package app.network;

import X7.M;

import Z7.f_2;
import Z7.s_2;
import Z7.t_2;

import com.solbelia.app.chat.data.dto.PollResponse;

import coroutine.context.d_2;

/**
 * Long-poll endpoint, served by a separate OkHttp client with a
 * longer read timeout.
 */
public interface PollApi {

    /**
     * Same path and parameters as MessageApi.pollMessages; this copy runs on the client with the
     * 60-second read timeout.
     */
    @f_2("chats/{chatId}/poll")
    Object poll(@s_2("chatId")
                String chatId, @t_2("after")
                String after, @t_2("timeout")
                int timeout,
                d_2<? super M<PollResponse>> $completion);
}
