/*
 * Starts creating a chat with a chosen worker: it flags the request as in progress, clears the old
 * error and launches createChat, which later resets the flag and either opens the chat or stores
 * an error.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState

import com.solbelia.app.chat.data.ChatRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CreateChatAction(
    private val scope: CoroutineScope,
    private val creatingChat: MutableState<Boolean>,
    private val createError: MutableState<String?>,
    private val repo: ChatRepository,
    private val onChatClick: (String) -> Unit,
    private val showNewChatDialog: MutableState<Boolean>,
) : (Int) -> Unit {
    override fun invoke(workerId: Int) {
        // Set before the launch, so a cancel tap in between is already ignored.
        creatingChat.value = true
        createError.value = null
        scope.launch {
            createChat(repo, workerId, creatingChat, onChatClick, showNewChatDialog, createError)
        }
    }
}
