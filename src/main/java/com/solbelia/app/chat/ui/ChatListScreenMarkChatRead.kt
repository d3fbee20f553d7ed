/*
 * Marks a chat read up to the given message id through the repository, suspending until markRead
 * returns.
 */
package com.solbelia.app.chat.ui

import com.solbelia.app.chat.data.ChatRepository
import com.solbelia.app.chat.data.db.ChatEntity

internal suspend fun markChatRead(repo: ChatRepository, chat: ChatEntity, lastId: String) {
    repo.markRead(chat.id, lastId)
}
