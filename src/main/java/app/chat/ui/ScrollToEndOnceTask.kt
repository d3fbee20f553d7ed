/*
 * Scrolls once to the last message after history has loaded, by calling G_2.j on listState with
 * the last index and then setting the shared scrolled flag. The flag lives outside the task, so
 * later instances given the same state see it and return early.
 */
package app.chat.ui

import A.G_2
import androidx.compose.runtime.MutableState

/**
 * Один раз прокручивает список к последнему сообщению после загрузки истории.
 */
internal class ScrollToEndOnceTask(
    private val targetMessageId: String?,
    private val listState: G_2,
    private val scrolled: MutableState<Boolean>,
    private val uiState: MutableState<ChatUiState>,
) {
    suspend operator fun invoke() {
        // Прокрутка выполняется только один раз и только когда targetMessageId не задан.
        if (scrolled.value || targetMessageId != null ) return
        val state = uiState.value
        // Before history loads or with no messages nothing scrolls, and the flag stays unset so a
        // later call retries.
        if (!state.historyLoaded || state.messages.isEmpty()) return

        val lastIndex = state.messages.lastIndex

        // scrolled is set only after G_2.j returns, so if that call throws, the flag stays false
        // and a later run tries again.
        G_2.j(listState, lastIndex)

        // отмечаем, что прокрутка выполнена, это блокирует повторные вызовы
        scrolled.value = true
    }
}
