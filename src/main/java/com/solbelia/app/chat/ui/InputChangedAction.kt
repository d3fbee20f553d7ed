/*
 * Forwards each changed input text to the view model as a one-argument callback.
 */
package com.solbelia.app.chat.ui

internal class InputChangedAction(
    private val viewModel: ChatViewModel,
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.onInputChanged(text)
    }
}
