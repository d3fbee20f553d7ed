/*
 * Awaits one createChat call for the id and writes its Result into the shared states: success
 * hides the dialog before the callback runs, and failure records the error text.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.chat.repository.ChatRepository

internal suspend fun createChatWithUser(
    repository: ChatRepository,
    id: Int,
    creating: MutableState<Boolean>,
    onChatCreated: (String?) -> Unit,
    dialogVisible: MutableState<Boolean>,
    error: MutableState<String?>
) {
    val result = repository.createChat(id)
    // This flag is cleared whether creation succeeds or fails.
    creating.value = false
    result
        .onSuccess { created ->
            dialogVisible.value = false
            // Only a successful creation passes the new chat id to the callback.
            onChatCreated(created.id)
        }
        .onFailure { err ->
            error.value = err.message ?: "Не удалось создать чат"
        }
}
