/*
 * Declares user lookup and worker creation calls. ChatApiClient builds it on the authenticated
 * client, so each call gets the auth and device headers.
 */
package com.solbelia.app.chat.data.api

import com.solbelia.app.chat.data.dto.CreateWorkerRequest
import com.solbelia.app.chat.data.dto.CreateWorkerResponse
import com.solbelia.app.chat.data.dto.UserDto
import com.solbelia.app.chat.data.dto.UserSearchResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
    @GET("users/search")
    suspend fun searchUsers(
        @Query("q") query: String,
        @Query("limit") limit: Int = 20,
    ): Response<UserSearchResponse>

    /**
     * userId is an Int path segment, unlike the String ids used by the chat and message endpoints.
     */
    @GET("users/{userId}")
    suspend fun getUser(@Path("userId") userId: Int): Response<UserDto>

    @POST("users/workers")
    suspend fun createWorker(@Body body: CreateWorkerRequest): Response<CreateWorkerResponse>
}
