/*
 * Wraps one page of chats returned as a list.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pairs the chats with nextCursor, which defaults to null.
 */
data class ChatsListResponse(
    @b_2("chats") val chats: List<ChatDto> = emptyList(),
    @b_2("nextCursor") val nextCursor: String? = null,
)
