package app.chat.ui

import A.G_2
import A.w_2
import androidx.compose.runtime.MutableState

/**
 * Прокручивает список к последнему сообщению, если видимая часть уже у конца списка.
 */
internal class PrefetchPageTask(
    private val pager: G_2,
    private val messages: MutableState<ChatUiState>,
) {
    suspend operator fun invoke() {
        val state = messages.value
        if (state.messages.isEmpty()) return
        // With 10 messages lastIndex is 9, so a first visible index of 7 or more scrolls to 9.
        val lastIndex = state.messages.lastIndex

        // индекс видимого элемента списка
        val minIndex = ((pager.h().j as List<*>).firstOrNull() as w_2?)?.a ?: -1
        // если видимая часть уже у конца, прокручиваем к последнему сообщению
        if (minIndex >= lastIndex - 2) {
            G_2.f(
                pager,
                lastIndex,
            )
        }
    }
}
