package app.network;

import A0.b0_2;

import app.chat.repository.TokenStore;

import G7.J_2;
import G7.x_2;
import G7.y_2;

import L7.f_2;

import X7.M;

import android.content.SharedPreferences;
import android.util.Log;

import com.solbelia.app.chat.data.dto.RefreshRequest;
import com.solbelia.app.chat.data.dto.RefreshResponse;

import v5.p_2;

/**
 * Adds the bearer token to outgoing requests (except the refresh call),
 * plus the device platform, app version and device-id headers. On HTTP 401,
 * attempts a single `/auth/refresh` call using the stored refresh token; if
 * that succeeds, persists the rotated tokens and retries the original request
 * once with the new token. If the refresh fails, the request is sent again
 * unchanged and that result is returned to the caller.
 *
 * Concurrency: a shared lock object serialises the refresh so that
 * concurrent 401s all see one auth call.
 *
 * `/auth/refresh` itself is excluded from refresh-on-401. A 401 from the
 * refresh call clears the stored session.
 */
public final class AuthInterceptor implements y_2 {

    /**
     * Holds the access token, and its prefs hold the refresh token and userId that a refresh
     * rewrites.
     */
    public final TokenStore store;

    // Supplies the AuthApi used for refresh calls.
    public final b0_2 task;

    /**
     * Sent as X-Device-Id on every request, including the refresh call.
     */
    public final String deviceId;
    /**
     * ApiClient2 installs one instance on two clients, so requests from both wait on this single
     * lock.
     */
    public final Object lock = new Object();

    public AuthInterceptor(TokenStore store, b0_2 task, String deviceId) {
        this.store = store;
        this.task = task;
        this.deviceId = deviceId;
    }

    @Override
    public final J_2 a(f_2 chain) {
        p_2 original = chain.e;
        String path = ((x_2) original.c).b();
        // The refresh call carries no bearer header and skips the 401 handling below, so a refresh
        // cannot start another refresh.
        boolean isRefreshCall = path.startsWith("/auth/refresh");

        // Read before sending; after taking the lock it is compared with the stored token to spot
        // a refresh done meanwhile.
        String token = store.getToken();
        F3.b_2 b = original.y();
        if (!isRefreshCall && token != null) {
            b.C("Authorization", "Bearer " + token);
        }
        b.C("X-Device-Platform", "android");
        b.C("X-App-Version", "1.47");
        b.C("X-Device-Id", deviceId);
        p_2 authed = b.l();

        J_2 response = chain.b(authed);
        // Only a 401 on a non-refresh call goes on to refresh; every other status is returned as
        // is.
        if (response.t != 401 || isRefreshCall) {
            return response;
        }

        // Got 401 — try refresh once.
        Log.d("AuthInterceptor", "got 401 on " + path + " → attempting refresh");
        // The 401 response is closed before the request is sent again.
        response.close();
        String newToken;
        synchronized (lock) {
            // Another thread may have refreshed while we waited.
            String current = store.getToken();
            // A non-null token that differs from the one sent is reused, so a burst of 401s makes
            // one refresh call.
            if (current != null && !current.equals(token)) {
                newToken = current;
                Log.d("AuthInterceptor", "another thread already refreshed");
            } else {
                newToken = null;
                SharedPreferences prefs = store.getPrefs();
                String storedRefresh = prefs.getString("refreshToken", null);
                // An empty stored refresh token counts as missing.
                if (storedRefresh == null || storedRefresh.length() == 0) {
                    storedRefresh = null;
                }
                if (storedRefresh == null) {
                    Log.w("AuthInterceptor", "no refresh token stored — cannot refresh");
                } else {
                    try {
                        AuthApi api = (AuthApi) task.b();
                        // A blocking call made while holding the lock, so other threads with a 401
                        // wait for its result.
                        M<RefreshResponse> r = api.refresh(new RefreshRequest(storedRefresh)).b();
                        if (r.a.f()) {
                            RefreshResponse body = (RefreshResponse) r.b;
                            if (body != null) {
                                // Persist the rotated refresh-token alongside the new access-token.
                                Integer uid = store.getUserId();
                                // With no stored userId, 0 is written back.
                                int userId = uid != null ? uid : 0;
                                String accessToken = body.getToken();
                                String refreshToken = body.getRefreshToken();
                                long expiresAt = body.getExpiresAt();
                                store.getPrefs().edit().putInt("userId", userId).putString("token", accessToken)
                                        .putString("refreshToken", refreshToken).putLong("expiresAt", expiresAt)
                                        .apply();
                                Log.d("TokenStore", "saved: userId=" + userId + ", expiresAt=" + expiresAt);
                                Log.d("AuthInterceptor", "refresh OK, new exp=" + body.getExpiresAt());
                                // Stays null when the body is null, which leads to the plain
                                // resend below.
                                newToken = body.getToken();
                            }
                        } else {
                            Log.w("AuthInterceptor", "refresh HTTP " + r.a.t);
                            if (r.a.t == 401) {
                                // Refresh token rejected — clear the stored session.
                                store.clearSession();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception leaves newToken null and falls through to the plain
                        // resend.
                        Log.e("AuthInterceptor", "refresh exception", e);
                        newToken = null;
                    }
                }
            }
        }
        if (newToken == null) {
            Log.w("AuthInterceptor", "refresh failed; surfacing 401 to caller");
            // Resends with the original headers and token and returns whatever comes back, which
            // may be another 401.
            return chain.b(authed);
        }
        // Built from authed so the platform, version and device headers stay; only Authorization
        // is replaced.
        F3.b_2 retry = authed.y();
        retry.C("Authorization", "Bearer " + newToken);
        return chain.b(retry.l());
    }
}
