/*
 * Body of the chat list inside a pull-to-refresh box. It shows a centered placeholder when there
 * are no chats, and otherwise a full-size LazyColumn whose items come from chatListLazyContent.
 */
package com.solbelia.app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.solbelia.app.chat.data.db.ChatEntity

@Composable
internal fun BoxScope.ChatListPullToRefreshContent(
    chats: State<List<ChatEntity>>,
    onChatClick: (String) -> Unit,
    selectedChat: MutableState<ChatEntity?>,
) {
    // Reading chats.value here makes this composable recompose when the list changes, so it can
    // switch between the empty and list branches.
    val chatItems = chats.value
    if (chatItems.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("Нет чатов", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    } else {
        // The builder is kept across recompositions and rebuilt only when the chats state object
        // or onChatClick changes.
        val lazyContent = remember(chats, onChatClick) {
            chatListLazyContent(chats, onChatClick, selectedChat)
        }
        LazyColumn(Modifier.fillMaxSize(), content = lazyContent)
    }
}
