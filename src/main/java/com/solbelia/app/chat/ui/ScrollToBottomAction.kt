/*
 * Launches an animated scroll to the last message in the given scope, so the callback itself
 * returns at once.
 */
package com.solbelia.app.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ScrollToBottomAction(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val state: State<ChatUiState>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // The last index is read when the coroutine runs, not when the action is created.
            val last = state.value.messages.lastIndex
            listState.animateScrollToItem(last)
        }
    }
}
