/*
 * Passes the last message index of the current state to listState.f; with no messages, that index
 * is -1.
 */
package app.chat.ui

import A.G_2
import androidx.compose.runtime.MutableState

internal suspend fun scrollToLastMessage(
    listState: G_2,
    state: MutableState<ChatUiState>
) {
    listState.f(state.value.messages.lastIndex)
}
