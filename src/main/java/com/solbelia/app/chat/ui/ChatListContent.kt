/*
 * Fills a lazy column with one row per chat from observed state, each followed by a divider; a tap
 * reports the chat id and a long press stores the chat as selected.
 */
package com.solbelia.app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.solbelia.app.chat.data.db.ChatEntity

// рендер списка чатов
internal class ChatListContent(private val chats: State<List<ChatEntity>>, private val onChatClick: (String) -> Unit, private val selectedChat: MutableState<ChatEntity?>) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        val list = chats.value
        // Keying by id keeps each row's state attached to the same chat when items move.
        lazyColumn.items(list, key = ChatIdSelector) { chat -> ChatRow(chat = chat, onClick = { onChatClick(chat.id) }, onLongPress = { selectedChat.value = chat }); Divider() }
    }
}
