package com.solbelia.app.chat.data.api

import android.util.Log
import com.solbelia.app.chat.data.TokenPayload
import com.solbelia.app.chat.data.TokenStore
import com.solbelia.app.chat.data.dto.RefreshRequest
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttp-интерсептор, добавляющий Authorization/Device-Id и
 * автоматически обновляющий access-token при 401.
 *
 * **Параллельность.** Несколько запросов могут одновременно получить
 * 401. `synchronized(refreshLock)` сериализует попытки refresh: первый
 * поток делает refresh и сохраняет токен, остальные видят новый токен
 * и повторяют свой запрос без повторного POST /auth/refresh.
 *
 * **Контрактно**: на 401 → 1 попытка /auth/refresh → 1 retry исходного
 * запроса. Если refresh вернул 401 — токены очищаются через clear().
 */
class AuthInterceptor(
    private val tokenStore: TokenStore,
    /**
     * Lazy-провайдер отдельного AuthApi — он не должен иметь зависимости
     * на этот интерцептор (иначе цикл).
     */
    private val authApiProvider: () -> AuthApi,
    private val versionName: String,
    private val deviceId: String,
) : Interceptor {

    /**
     * Shared by every request through this interceptor and held for the whole refresh call, so
     * only one refresh runs at a time.
     */
    private val refreshLock = Any()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val path = originalRequest.url.encodedPath

        // На сам /auth/refresh Authorization не добавляем, только device header'ы.
        val skipAuth = path.endsWith("/auth/refresh")

        // Token as it was at send time; refreshIfNeeded compares against it to tell whether
        // another thread has already replaced it.
        val tokenAtSend = tokenStore.token()
        val withAuth = originalRequest.newBuilder().also { b ->
            if (!skipAuth && tokenAtSend != null) {
                b.header("Authorization", "Bearer $tokenAtSend")
            }
            b.header("X-Device-Platform", "android")
            b.header("X-App-Version", versionName)
            b.header("X-Device-Id", deviceId)
        }.build()

        val resp = chain.proceed(withAuth)
        // Only a 401 on a path other than /auth/refresh leads to a refresh; a 401 from refresh
        // itself is returned as is.
        if (resp.code != 401 || skipAuth) {
            return resp
        }

        // 401 на не-auth эндпоинте → пробуем refresh.
        Log.d(TAG, "got 401 on $path → attempting refresh")
        // Closed before the chain proceeds again, so the first response's connection is released.
        resp.close()

        // Null means no stored refresh token, a failed refresh or an exception; the request is
        // then sent once more unchanged.
        val newToken = refreshIfNeeded(tokenAtSend)
        if (newToken == null) {
            Log.w(TAG, "refresh failed; surfacing 401 to caller")
            // Первый ответ уже закрыт — повторяем запрос, чтобы вызывающий
            // получил ответ сервера (401) как есть.
            return chain.proceed(withAuth)
        }

        // header() replaces the old Authorization value; there is no further retry, so a second
        // 401 reaches the caller.
        val retryReq = withAuth.newBuilder()
            .header("Authorization", "Bearer $newToken")
            .build()
        return chain.proceed(retryReq)
    }

    /**
     * Потокобезопасный refresh. Если кто-то уже обновил токен, пока
     * мы ждали lock — возвращаем новый текущий токен без повторного
     * POST /auth/refresh.
     */
    private fun refreshIfNeeded(previousToken: String?): String? {
        synchronized(refreshLock) {
            val current = tokenStore.token()
            // A different non-null token means a refresh finished while this thread waited, so no
            // second POST is made.
            if (current != null && current != previousToken) {
                Log.d(TAG, "another thread already refreshed")
                return current
            }
            val tk = tokenStore.refreshToken() ?: run {
                Log.w(TAG, "no refresh token stored — cannot refresh")
                return null
            }
            return try {
                val call = authApiProvider().refresh(RefreshRequest(tk))
                val resp = call.execute()
                if (!resp.isSuccessful) {
                    Log.w(TAG, "refresh HTTP ${resp.code()}")
                    // Only a 401 from refresh clears the tokens; other error codes keep them for a
                    // later attempt.
                    if (resp.code() == 401) tokenStore.clear()
                    null
                } else {
                    // A successful response without a body counts as failure and nothing is saved.
                    val body = resp.body() ?: return null
                    // The refresh response has no user id, so the stored one is kept; 0 is saved
                    // when none is stored.
                    val prevUid = tokenStore.userId()
                    tokenStore.save(
                        TokenPayload(
                            prevUid ?: 0,
                            body.token,
                            body.refreshToken,
                            body.expiresAt,
                        )
                    )
                    Log.d(TAG, "refresh OK, new exp=${body.expiresAt}")
                    body.token
                }
            } catch (e: Exception) {
                // Network and parse errors are logged and reported as a failed refresh instead of
                // being thrown.
                Log.e(TAG, "refresh exception", e)
                null
            }
        }
    }

    companion object { private const val TAG = "AuthInterceptor" }
}
