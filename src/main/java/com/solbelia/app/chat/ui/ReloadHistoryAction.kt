/*
 * Wraps the view model's history reload as a no-argument callback for UI code.
 */
package com.solbelia.app.chat.ui

internal class ReloadHistoryAction(
    private val vm: ChatViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.reloadHistory()
    }
}
