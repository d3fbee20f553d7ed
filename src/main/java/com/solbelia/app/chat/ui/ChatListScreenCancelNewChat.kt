/*
 * Dismiss handler for the new-chat dialog, passed around as a plain () -> Unit callback.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState

internal class CancelNewChatAction(
    private val creatingChat: MutableState<Boolean>,
    private val showNewChatDialog: MutableState<Boolean>,
    private val createError: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Ignored while a creation request is pending, so its result or error still lands in an
        // open dialog.
        if (!creatingChat.value) {
            showNewChatDialog.value = false
            createError.value = null
        }
    }
}
