/*
 * Reads the lazy list's current first visible item index each time it is invoked.
 */
package com.solbelia.app.chat.ui

import androidx.compose.foundation.lazy.LazyListState

internal class FirstVisibleIndex(private val listState: LazyListState) : () -> Int { override fun invoke(): Int {
    return listState.firstVisibleItemIndex
} }
