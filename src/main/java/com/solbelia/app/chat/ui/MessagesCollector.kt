/*
 * Writes each emitted list of messages with attachments into the view model's state, replacing the
 * previous list rather than merging.
 */
package com.solbelia.app.chat.ui

import com.solbelia.app.chat.data.db.MessageWithAttachments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class MessagesCollector(
    private val viewModel: ChatViewModel
) : FlowCollector<List<MessageWithAttachments>> {
    override suspend fun emit(list: List<MessageWithAttachments>) {
        viewModel._state.update { it.copy(messages = list) }
    }
}
