/*
 * Suspending step of chat creation that asks the repository for a direct chat with the partner,
 * then updates the dialog state from the Result.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState

import com.solbelia.app.chat.data.ChatRepository

internal suspend fun createChat(
    repo: ChatRepository,
    partnerId: Int,
    creatingChat: MutableState<Boolean>,
    onChatClick: (String) -> Unit,
    showNewChatDialog: MutableState<Boolean>,
    createError: MutableState<String?>,
) {
    val res = repo.createOrFindDirectChat(partnerId)
    // Reset before branching, so both success and failure let CancelNewChatAction close the dialog
    // again.
    creatingChat.value = false
    res
        .onSuccess { created ->
            showNewChatDialog.value = false
            onChatClick(created.id)
        }
        .onFailure { ex ->
            createError.value = ex.message ?: "Не удалось создать чат"
        }
}
