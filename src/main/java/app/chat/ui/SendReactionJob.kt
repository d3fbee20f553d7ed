/*
 * Toggles an emoji reaction on a message through the repository; only a failed result changes the
 * UI state, which then gets an error message.
 */
package app.chat.ui

import kotlinx.coroutines.flow.update

internal class SendReactionJob(
    private val viewModel: ChatViewModel,
    private val messageId: String,
    private val emoji: String,
) {
    suspend operator fun invoke() {
        val result = viewModel.repository.toggleReaction(messageId, emoji)
        if (result.isFailure) {
            viewModel._uiState.update { it.copy(error = "Не удалось поставить реакцию") }
        }
    }
}
