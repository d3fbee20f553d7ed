/*
 * Reloads the chat's latest history by first clearing any error and the loaded flag, then setting
 * historyLoaded back to true whether or not the load succeeded.
 */
package app.chat.ui

import kotlinx.coroutines.flow.update

internal class FetchLatestMessages(private val owner: ChatViewModel) {

    suspend operator fun invoke() {
        owner.uiStateFlow.update {
            it.copy(error = null, historyLoaded = false)
        }
        val result = owner.repository.loadHistory(owner.chatId, null, 50)
        owner.uiStateFlow.update { it.copy(error = result.exceptionOrNull()?.message, historyLoaded = true) }
    }
}
