/*
 * Writes each new search text into the shared query state, replacing the previous value.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState

internal class QueryChangeListener(
    private val query: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        query.value = value
    }
}
