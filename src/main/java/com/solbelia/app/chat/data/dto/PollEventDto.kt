package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName

/**
 * One long-poll event. Only type is required; which other fields are set depends on the type
 * (message.new/edited: message; message.deleted: messageId; message.delivery: messageId, userId,
 * status; user.presence: userId, isOnline, lastSeenAt; chat.typing: userId, isTyping;
 * message.reaction: messageId, reactions).
 */
data class PollEventDto(
    @SerializedName("type") val type: String,
    @SerializedName("message") val message: MessageDto? = null,
    @SerializedName("messageId") val messageId: String? = null,
    @SerializedName("userId") val userId: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("isOnline") val isOnline: Boolean? = null,
    @SerializedName("lastSeenAt") val lastSeenAt: String? = null,
    @SerializedName("isTyping") val isTyping: Boolean? = null,
    @SerializedName("reactions") val reactions: ReactionsDto? = null,
)
