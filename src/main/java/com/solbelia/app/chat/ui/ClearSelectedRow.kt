/*
 * Resets the selected message row to null, as the action callbacks in this package also do after
 * acting.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState
import com.solbelia.app.chat.data.db.MessageWithAttachments

internal class ClearSelectedRow(private val selectedRow: MutableState<MessageWithAttachments?>) : () -> Unit { override fun invoke() {
    selectedRow.value = null
} }
