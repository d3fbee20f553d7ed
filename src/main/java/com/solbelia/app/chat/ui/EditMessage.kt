/*
 * Starts editing through the view model with the row's message id and its text, where a null text
 * becomes an empty string, then clears selectedRow.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState
import com.solbelia.app.chat.data.db.MessageWithAttachments

internal class EditMessage(
    private val vm: ChatViewModel,
    private val row: MessageWithAttachments,
    private val selectedRow: MutableState<MessageWithAttachments?>,
) : () -> Unit { override fun invoke() {
    vm.startEdit(EditTarget(row.message.id, row.message.text.orEmpty()))
    selectedRow.value = null
} }
