/*
 * Loads up to 100 messages of history from the chat's last known message id, then makes sure a
 * ChatMessagesSync job is running in viewModelScope.
 */
package app.chat.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ResumeSyncTask(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        val chatIdValue = viewModel.chatId
        val repo = viewModel.repository
        // History is loaded only when the chat already has a last message id, and at most 100
        // messages are requested from it.
        val lastId = repo.lastMessageId(chatIdValue)
        if (lastId != null) {
            // loadHistory is awaited before messagesJob is checked, so a new sync starts only
            // after this call returns.
            repo.loadHistory(chatIdValue, lastId, 100)
        }

        val existing = viewModel.messagesJob
        // A new sync starts only when no job is held, so one already stored in messagesJob is left
        // alone.
        if (existing == null) {
            existing?.cancel()
            // Stored in the view model so that a later run finds the job and does not start a
            // second sync.
            viewModel.messagesJob = viewModel.viewModelScope.launch {
                ChatMessagesSync(viewModel).invoke()
            }
        }
    }
}
