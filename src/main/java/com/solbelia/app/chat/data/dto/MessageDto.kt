package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName

/**
 * deliveredTo and readBy hold user ids; reactions is null when the server sends none.
 */
data class MessageDto(
    @SerializedName("id") val id: String,
    @SerializedName("chatId") val chatId: String,
    @SerializedName("senderId") val senderId: Int,
    @SerializedName("senderName") val senderName: String?,
    @SerializedName("type") val type: String,
    @SerializedName("text") val text: String?,
    @SerializedName("replyTo") val replyTo: ReplyToDto?,
    @SerializedName("edited") val edited: Boolean = false,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("editedAt") val editedAt: String?,
    @SerializedName("deliveredTo") val deliveredTo: List<Int> = emptyList(),
    @SerializedName("readBy") val readBy: List<Int> = emptyList(),
    @SerializedName("attachments") val attachments: List<AttachmentDto> = emptyList(),
    @SerializedName("reactions") val reactions: ReactionsDto? = null,
    @SerializedName("clientMessageId") val clientMessageId: String? = null,
)
