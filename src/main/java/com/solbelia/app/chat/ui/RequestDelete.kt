/*
 * Stages the row in pendingDelete instead of deleting it, and clears selectedRow; ConfirmDelete or
 * ClearPendingDelete later resets pendingDelete to null.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState
import com.solbelia.app.chat.data.db.MessageWithAttachments

internal class RequestDelete(
    private val row: MessageWithAttachments,
    private val pendingDelete: MutableState<MessageWithAttachments?>,
    private val selectedRow: MutableState<MessageWithAttachments?>,
) : () -> Unit { override fun invoke() {
    pendingDelete.value = row
    selectedRow.value = null
} }
