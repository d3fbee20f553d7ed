/*
 * Maps a chat to its id, for use as a stable lazy-list item key.
 */
package com.solbelia.app.chat.ui

import com.solbelia.app.chat.data.db.ChatEntity

// ключ элемента списка чатов
internal object ChatIdSelector : Function1<ChatEntity, Any> {
    override fun invoke(chat: ChatEntity): Any {
        return chat.id
    }
}
