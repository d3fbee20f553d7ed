package app.chat.ui

import A.G_2
import androidx.compose.runtime.MutableState

/**
 * Один раз прокручивает список к последнему сообщению после загрузки истории.
 */
internal class LoadMoreTask(
    private val chatId: String?,
    private val pager: G_2,
    private val loading: MutableState<Boolean>,
    private val messages: MutableState<ChatUiState>,
) {
    suspend operator fun invoke() {
        // Прокрутка выполняется только один раз и только когда chatId не задан.
        if (loading.value || chatId != null ) return
        val state = messages.value
        // Before history loads or with no messages nothing scrolls, and the flag stays unset so a
        // later call retries.
        if (!state.historyLoaded || state.messages.isEmpty()) return

        val lastIndex = state.messages.lastIndex

        G_2.j(pager, lastIndex)

        // отмечаем, что прокрутка выполнена, это блокирует повторные вызовы
        loading.value = true
    }
}
