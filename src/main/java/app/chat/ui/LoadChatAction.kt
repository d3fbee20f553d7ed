package app.chat.ui

import androidx.compose.runtime.MutableState
import app.chat.repository.ChatRepository

internal suspend fun loadChatAction(
    repository: ChatRepository,
    id: Int,
    self: MutableState<Boolean>,
    loading: (String?) -> Unit,
    chat: MutableState<Boolean>,
    error: MutableState<String?>
) {
    val result = repository.createChat(id)
    // This flag is cleared whether creation succeeds or fails.
    self.value = false
    result
        .onSuccess { created ->
            chat.value = false
            // Only a successful creation passes the new chat id to the callback.
            loading(created.id)
        }
        .onFailure { err ->
            error.value = err.message ?: "Не удалось создать чат"
        }
}
