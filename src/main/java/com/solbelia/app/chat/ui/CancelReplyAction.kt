/*
 * Exposes the view model's reply cancellation as a plain no-argument callback object.
 */
package com.solbelia.app.chat.ui

internal class CancelReplyAction(
    private val viewModel: ChatViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.cancelReply()
    }
}
