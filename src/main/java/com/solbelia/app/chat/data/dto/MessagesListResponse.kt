package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName

/**
 * One page of messages; hasMore tells whether older (or newer) ones remain past it.
 */
data class MessagesListResponse(
    @SerializedName("messages") val messages: List<MessageDto> = emptyList(),
    @SerializedName("hasMore") val hasMore: Boolean = false,
)
