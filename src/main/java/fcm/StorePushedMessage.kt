/*
 * An extension on MessagingService that hands a pushed chat message to the ChatRepository from
 * get(applicationContext), passing every argument in the order received.
 */
package fcm

import com.solbelia.app.chat.data.ChatRepository
import com.solbelia.app.service.fcm.MessagingService

internal suspend fun MessagingService.storePushedMessage(
    chatId: String,
    messageId: String,
    senderId: Int,
    senderName: String,
    text: String,
    createdAt: String,
    unreadCount: Int?
) {
    // Stores the pushed message; unreadCount may be null and is passed on unchanged.
    ChatRepository.get(applicationContext)
        .storeIncomingMessage(chatId, messageId, senderId, senderName, text, createdAt, unreadCount)
}
