/*
 * Fills a chat's avatar from the partner's profile and saves the updated chat row.
 */
package com.solbelia.app.chat.data

import com.solbelia.app.chat.data.db.ChatEntity

/** Подставляет в чат аватар собеседника, полученный через [ChatRepository.getUser]. */
suspend fun enrichAvatar(chat: ChatEntity, repository: ChatRepository, myId: Int) {
    // For chat id "3_7" and myId 3, otherId is 7; an id with no other number returns early.
    val otherId = chat.id.split("_").mapNotNull { it.toIntOrNull() }.firstOrNull { it != myId } ?: return
    repository.getUser(otherId).onSuccess { user ->
        if (!user.avatarUrl.isNullOrBlank()) {
            repository.chatDao.upsertChats(listOf(chat.copy(avatarUrl = user.avatarUrl)))
        }
    }
}
