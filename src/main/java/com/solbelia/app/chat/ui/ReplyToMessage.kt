/*
 * Starts a reply through the view model with the row's id, sender name and text, then clears
 * selectedRow; unlike EditMessage, the text is passed on unchanged, even when it is null.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState
import com.solbelia.app.chat.data.db.MessageWithAttachments

internal class ReplyToMessage(
    private val vm: ChatViewModel,
    private val row: MessageWithAttachments,
    private val selectedRow: MutableState<MessageWithAttachments?>,
) : () -> Unit { override fun invoke() {
    vm.startReply(ReplyTarget(row.message.id, row.message.senderName, row.message.text))
    selectedRow.value = null
} }
