/*
 * Outgoing message body for Gson; when built in Kotlin, type defaults to "text", with no reply
 * target and no attachments unless the caller passes them.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class SendMessageRequest(
    @b_2("clientMessageId")
    val clientMessageId: String,
    @b_2("type")
    val type: String = "text",
    @b_2("text")
    val text: String,
    @b_2("replyToMessageId")
    val replyToMessageId: String? = null,
    @b_2("attachmentIds")
    val attachmentIds: List<String> = emptyList(),
)
