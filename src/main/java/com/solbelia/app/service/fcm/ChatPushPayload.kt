package com.solbelia.app.service.fcm

import android.content.Context
import com.solbelia.app.chat.data.ChatRepository

/** Stores a chat push (the message and its chat row) in the chat cache. */
suspend fun applyPushPayload(
    context: Context,
    chatId: String,
    messageId: String,
    senderId: Int,
    senderName: String?,
    preview: String?,
    sentAt: String?,
    unreadCount: Int?,
) = ChatRepository.get(context).applyPushPayload(chatId, messageId, senderId, senderName, preview, sentAt, unreadCount)
