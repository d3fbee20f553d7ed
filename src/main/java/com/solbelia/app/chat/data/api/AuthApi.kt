/*
 * Declares the single token-refresh call as a blocking Retrofit Call, so AuthInterceptor can
 * execute it synchronously inside its lock.
 */
package com.solbelia.app.chat.data.api

import com.solbelia.app.chat.data.dto.RefreshRequest
import com.solbelia.app.chat.data.dto.RefreshResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Минимальная часть auth-сервиса: только refresh токена.
 */
interface AuthApi {

    @POST("auth/refresh")
    fun refresh(@Body body: RefreshRequest): Call<RefreshResponse>
}
