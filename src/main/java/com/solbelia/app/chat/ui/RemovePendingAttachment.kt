/*
 * Passes each given attachment string to the view model's pending-attachment removal as a
 * callback.
 */
package com.solbelia.app.chat.ui

internal class RemovePendingAttachment(
    private val viewModel: ChatViewModel,
) : (String) -> Unit {
    override fun invoke(attachment: String) {
        viewModel.removePendingAttachment(attachment)
    }
}
