/*
 * Scrolls listState to the last message index with G_2.f when the first entry of listState.h().j,
 * read as a w_2, has an a value within two of that index.
 */
package app.chat.ui

import A.G_2
import A.w_2
import androidx.compose.runtime.MutableState

/**
 * Прокручивает список к последнему сообщению, если видимая часть уже у конца списка.
 */
internal class ScrollToEndIfNearTask(
    private val listState: G_2,
    private val uiState: MutableState<ChatUiState>,
) {
    suspend operator fun invoke() {
        val state = uiState.value
        // An empty message list returns before listState is read.
        if (state.messages.isEmpty()) return
        // With 10 messages lastIndex is 9, so a first visible index of 7 or more scrolls to 9.
        val lastIndex = state.messages.lastIndex

        // индекс видимого элемента списка
        val firstVisibleIndex = ((listState.h().j as List<*>).firstOrNull() as w_2?)?.a ?: -1
        // если видимая часть уже у конца, прокручиваем к последнему сообщению
        if (firstVisibleIndex >= lastIndex - 2) {
            // When h().j is empty, the index is -1. That still passes with one or two messages
            // (lastIndex 0 or 1) and fails with more.
            G_2.f(
                listState,
                lastIndex,
            )
        }
    }
}
