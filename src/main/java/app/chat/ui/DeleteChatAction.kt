/*
 * Deletes the given chat through the repository, passing only the chat's id and the self string.
 */
package app.chat.ui

import app.chat.repository.ChatRepository
import com.solbelia.app.chat.data.db.ChatEntity

internal suspend fun deleteChatAction(
    repository: ChatRepository,
    chat: ChatEntity,
    self: String
) {
    repository.deleteChat(chat.id, self)
}
