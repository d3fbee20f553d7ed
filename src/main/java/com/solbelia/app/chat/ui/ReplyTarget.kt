package com.solbelia.app.chat.ui

/** The message a reply answers: its id, and the sender name and text shown above the composer. */
data class ReplyTarget(
    val messageId: String,
    val senderName: String?,
    val preview: String?,
)
