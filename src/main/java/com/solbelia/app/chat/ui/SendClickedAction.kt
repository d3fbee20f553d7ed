/*
 * Forwards a send click to the view model as a no-argument callback.
 */
package com.solbelia.app.chat.ui

internal class SendClickedAction(
    private val viewModel: ChatViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onSendClicked()
    }
}
