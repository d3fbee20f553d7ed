/*
 * Requests the new-chat dialog by setting a shared flag to true; nothing here resets it.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState

internal class ShowNewChatDialogAction(private val showNewChatDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showNewChatDialog.value = true
    }
}
