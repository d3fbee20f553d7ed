package app.chat.ui

import A.G_2
import androidx.compose.runtime.MutableState

/**
 * Прокручивает список к сообщению с заданным идентификатором.
 */
internal class ScrollToMessageTask(
    private val messageId: String?,
    private val listState: G_2,
    private val scrolled: MutableState<Boolean>,
    private val uiState: MutableState<ChatUiState>,
) {
    suspend operator fun invoke() {
        val targetId = messageId ?: return
        // scrolled is set after a successful scroll, so later calls do nothing.
        if (scrolled.value) return

        val state = uiState.value
        val index = state.messages.indexOfFirst {
            it.message.id == targetId
        }

        // A missing id leaves the flag unset, so a later call retries.
        if (index < 0) return // сообщение не найдено в списке

        G_2.f(listState, index)

        // отмечаем, что переход к сообщению выполнен
        scrolled.value = true
    }
}
