/*
 * Declares the single refresh call that AuthInterceptor makes with the stored refresh token, using
 * the interceptor-free client.
 */
package app.network;

import Z7.a_2;
import Z7.o_2;

import com.solbelia.app.chat.data.dto.RefreshRequest;
import com.solbelia.app.chat.data.dto.RefreshResponse;

import X7.c_2;

public interface AuthApi {
    @o_2("auth/refresh")
    c_2<RefreshResponse> refresh(@a_2 RefreshRequest body);
}
