/*
 * Callback that hides the create-worker UI by setting its visibility flag to false.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState

internal class HideCreateWorkerAction(
    private val showCreateWorker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCreateWorker.value = false
    }
}
