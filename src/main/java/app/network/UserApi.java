/*
 * Declares user lookup, search and worker creation through the main client built in ApiClient2, so
 * each call carries AuthInterceptor's headers. getUser takes the id as an int, the same type
 * TokenStore keeps for userId. searchUsers pairs a query string with a limit.
 */
package app.network;

import X7.M;

import Z7.a_2;
import Z7.f_2;
import Z7.o_2;
import Z7.s_2;
import Z7.t_2;

import com.solbelia.app.chat.data.dto.CreateWorkerRequest;
import com.solbelia.app.chat.data.dto.CreateWorkerResponse;
import com.solbelia.app.chat.data.dto.UserDto;
import com.solbelia.app.chat.data.dto.UserSearchResponse;

import coroutine.context.d_2;

public interface UserApi {
    @f_2("users/search")
    Object searchUsers(@t_2("q") String query, @t_2("limit") int limit,
                       d_2<? super M<UserSearchResponse>> $completion);

    @f_2("users/{userId}")
    Object getUser(@s_2("userId") int uid,
                   d_2<? super M<UserDto>> $completion);

    @o_2("users/workers")
    Object createWorker(@a_2 CreateWorkerRequest body,
                        d_2<? super M<CreateWorkerResponse>> $completion);
}
