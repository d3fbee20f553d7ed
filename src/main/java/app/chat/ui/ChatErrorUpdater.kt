/*
 * Suspend block, run in a coroutine scope, that asks the view model's repository to set a flag for
 * two chat ids and shows any failure as UI error text.
 */
package app.chat.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ChatErrorUpdater(
    val viewModel: ChatViewModel,
    val chatId: String,
    val flag: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.updateFlag(viewModel.chatId, chatId, flag)
        if (result.isFailure) {
            // On failure the message, possibly null, replaces error.
            viewModel.uiState.update { current -> current.copy(error = result.exceptionOrNull()?.message) }
        }
    }
}
