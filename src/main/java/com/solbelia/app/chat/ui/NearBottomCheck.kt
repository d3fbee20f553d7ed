package com.solbelia.app.chat.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Находится ли список ~у самого низа: последний видимый item не раньше `totalItemsCount - 3`.
 */
internal class NearBottomCheck(
    private val listState: LazyListState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val layout = listState.layoutInfo
        // Before the first layout, or with no items, the list counts as at the bottom.
        val lastVisible = layout.visibleItemsInfo.lastOrNull() ?: return true
        // Example: with 50 items this is true once index 47 or later is the last visible one.
        return lastVisible.index >= layout.totalItemsCount - 3
    }
}
