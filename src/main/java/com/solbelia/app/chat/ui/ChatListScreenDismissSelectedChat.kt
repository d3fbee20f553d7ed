/*
 * Callback that clears the selected chat by setting the shared state to null.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState

import com.solbelia.app.chat.data.db.ChatEntity

internal class DismissSelectedChat(
    private val selectedChat: MutableState<ChatEntity?>,
) : () -> Unit {
    override fun invoke() {
        selectedChat.value = null
    }
}
