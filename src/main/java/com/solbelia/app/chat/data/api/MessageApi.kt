/*
 * Declares the message, reaction, read, typing, long-poll and search endpoints as suspend Retrofit
 * calls. Each returns a Response, so HTTP errors arrive as unsuccessful responses rather than
 * exceptions. On a 401, AuthInterceptor has already made its one refresh-and-retry attempt by the
 * time the response arrives.
 */
package com.solbelia.app.chat.data.api

import com.solbelia.app.chat.data.dto.EditMessageRequest
import com.solbelia.app.chat.data.dto.MarkReadRequest
import com.solbelia.app.chat.data.dto.MarkReadResponse
import com.solbelia.app.chat.data.dto.MessagesListResponse
import com.solbelia.app.chat.data.dto.PollResponse
import com.solbelia.app.chat.data.dto.ReactionRequest
import com.solbelia.app.chat.data.dto.SearchResponse
import com.solbelia.app.chat.data.dto.SendMessageRequest
import com.solbelia.app.chat.data.dto.SendMessageResponse
import com.solbelia.app.chat.data.dto.SingleMessageResponse
import com.solbelia.app.chat.data.dto.TypingRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Эндпоинты работы с сообщениями и presence.
 */
interface MessageApi {

    /**
     * Null before and after values are left out of the query. With both null, the call asks for up
     * to 50 messages with no bound.
     */
    @GET("chats/{chatId}/messages")
    suspend fun getMessages(
        @Path("chatId") chatId: String,
        @Query("before") before: String? = null,
        @Query("after") after: String? = null,
        @Query("limit") limit: Int = 50,
    ): Response<MessagesListResponse>

    @POST("chats/{chatId}/messages")
    suspend fun sendMessage(
        @Path("chatId") chatId: String,
        @Body body: SendMessageRequest,
    ): Response<SendMessageResponse>

    @PATCH("messages/{messageId}")
    suspend fun editMessage(
        @Path("messageId") messageId: String,
        @Body body: EditMessageRequest,
    ): Response<SingleMessageResponse>

    /**
     * forEveryone is always sent as the query value true or false, so the default adds
     * forEveryone=false.
     */
    @DELETE("messages/{messageId}")
    suspend fun deleteMessage(
        @Path("messageId") messageId: String,
        @Query("forEveryone") forEveryone: Boolean = false,
    ): Response<Unit>

    /** Toggles the caller's reaction; the same type again removes it. */
    @POST("messages/{messageId}/reactions")
    suspend fun react(
        @Path("messageId") messageId: String,
        @Body body: ReactionRequest,
    ): Response<SingleMessageResponse>

    @POST("chats/{chatId}/read")
    suspend fun markRead(
        @Path("chatId") chatId: String,
        @Body body: MarkReadRequest,
    ): Response<MarkReadResponse>

    /**
     * The reply body is discarded, so callers can only read the status.
     */
    @POST("chats/{chatId}/typing")
    suspend fun setTyping(
        @Path("chatId") chatId: String,
        @Body body: TypingRequest,
    ): Response<Unit>

    /**
     * Long poll: timeoutSeconds asks the server to hold the request, and its default of 20 stays
     * below the 30-second client read timeout. after gives the position to continue from.
     */
    @GET("chats/{chatId}/poll")
    suspend fun poll(
        @Path("chatId") chatId: String,
        @Query("after") after: String? = null,
        @Query("timeout") timeoutSeconds: Int = 20,
    ): Response<PollResponse>

    /**
     * A null chatId drops the filter from the query, and cursor pages through the results, with a
     * default limit of 30.
     */
    @GET("messages/search")
    suspend fun search(
        @Query("q") query: String,
        @Query("chatId") chatId: String? = null,
        @Query("limit") limit: Int = 30,
        @Query("cursor") cursor: String? = null,
    ): Response<SearchResponse>
}
