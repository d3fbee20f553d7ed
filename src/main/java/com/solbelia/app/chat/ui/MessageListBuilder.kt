/*
 * Fills a lazy list with the chat history. It adds an optional header row for the older-message
 * loading state, then one bubble per message keyed by its id. Each invocation reads the shared
 * chat UI state. It writes back through two mutable states, recording the long-pressed message and
 * the image chosen for fullscreen view.
 */
package com.solbelia.app.chat.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.solbelia.app.chat.data.db.MessageWithAttachments

internal class MessageListBuilder(
    private val state: State<ChatUiState>,
    private val selectedRow: MutableState<MessageWithAttachments?>,
    private val fullscreenImage: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The when picks at most one header: if both flags are set, the loading row wins and the
        // end-of-chat row is hidden.
        when {
            state.value.loadingOlder -> lazyColumn.item(key = "__loading_older__") {
                Text(
                    text = "Загружаем более старые…",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    textAlign = TextAlign.Center,
                )
            }

            state.value.noMoreOlder -> lazyColumn.item(key = "__no_more_older__") {
                Text(
                    text = "Это самое начало чата.",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    textAlign = TextAlign.Center,
                )
            }
        }
        // Keying by message id lets the list keep item identity when messages are added before
        // existing ones.
        lazyColumn.items(
            items = state.value.messages,
            key = { it.message.id },
        ) { row ->
            val isOwn = row.message.senderId == state.value.myUserId
            MessageBubble(
                row = row,
                isOwnMessage = isOwn,
                currentUserId = state.value.myUserId ?: -1,
                onLongPress = { selectedRow.value = row },
                onImageClick = remember { { model: Any -> fullscreenImage.value = model } },
            )
        }
    }
}
