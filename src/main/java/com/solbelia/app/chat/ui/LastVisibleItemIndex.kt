package com.solbelia.app.chat.ui

import androidx.compose.foundation.lazy.LazyListState

// --- Индекс последнего видимого элемента в списке сообщений ---
internal class LastVisibleItemIndex(
    private val listState: LazyListState
) : () -> Int? {
    /**
     * Null when no items are laid out, e.g. with an empty list.
     */
    override fun invoke(): Int? = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
}
