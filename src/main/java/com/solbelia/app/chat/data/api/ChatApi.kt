/*
 * Declares chat creation and the paged chat list as suspend calls that return Response, so failed
 * statuses come back without throwing.
 */
package com.solbelia.app.chat.data.api

import com.solbelia.app.chat.data.dto.ChatsListResponse
import com.solbelia.app.chat.data.dto.CreateChatRequest
import com.solbelia.app.chat.data.dto.CreateChatResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Эндпоинты ядра чата (без участия /messages — они в [MessageApi]).
 */
interface ChatApi {

    @POST("chats")
    suspend fun createChat(@Body body: CreateChatRequest): Response<CreateChatResponse>

    /**
     * Retrofit drops a null cursor from the query string, so the default call sends only limit=30.
     */
    @GET("chats")
    suspend fun getChats(
        @Query("limit") limit: Int = 30,
        @Query("cursor") cursor: String? = null,
    ): Response<ChatsListResponse>
}
