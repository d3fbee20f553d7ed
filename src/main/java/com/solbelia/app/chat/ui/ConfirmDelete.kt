/*
 * Completes a delete that RequestDelete staged: asks the view model to delete the row's message id
 * with the caller's forEveryone flag, then clears pendingDelete.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState
import com.solbelia.app.chat.data.db.MessageWithAttachments

internal class ConfirmDelete(
    private val vm: ChatViewModel,
    private val row: MessageWithAttachments,
    private val pendingDelete: MutableState<MessageWithAttachments?>,
) : Function1<Boolean, Unit> { override fun invoke(forEveryone: Boolean) {
    vm.deleteMessage(row.message.id, forEveryone)
    pendingDelete.value = null
} }
