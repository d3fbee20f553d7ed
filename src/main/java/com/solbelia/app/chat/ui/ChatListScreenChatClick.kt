/*
 * Click handler for one chat row that marks the chat read in a background coroutine, then clears
 * the selected chat.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState

import com.solbelia.app.chat.data.ChatRepository
import com.solbelia.app.chat.data.db.ChatEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChatClickAction(
    private val chat: ChatEntity,
    private val scope: CoroutineScope,
    private val repo: ChatRepository,
    private val selectedChat: MutableState<ChatEntity?>,
) : () -> Unit {
    override fun invoke() {
        // A null or blank last message id skips marking read; the launch does not block the click.
        chat.lastMessageId?.takeIf(String::isNotBlank)?.let { lastId ->
            scope.launch { markChatRead(repo, chat, lastId) }
        }
        selectedChat.value = null
    }
}
