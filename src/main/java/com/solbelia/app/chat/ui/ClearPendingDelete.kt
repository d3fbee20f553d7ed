/*
 * Resets the pending-delete state to null, undoing what RequestDelete set without deleting
 * anything.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState
import com.solbelia.app.chat.data.db.MessageWithAttachments

internal class ClearPendingDelete(private val pendingDelete: MutableState<MessageWithAttachments?>) : () -> Unit { override fun invoke() {
    pendingDelete.value = null
} }
