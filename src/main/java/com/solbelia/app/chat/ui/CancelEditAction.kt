/*
 * Wraps the view model's edit cancellation as a no-argument callback for UI code.
 */
package com.solbelia.app.chat.ui

internal class CancelEditAction(
    private val viewModel: ChatViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.cancelEdit()
    }
}
