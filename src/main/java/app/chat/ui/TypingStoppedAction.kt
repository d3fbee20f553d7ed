/*
 * Tells the repository, with one suspending sendTyping call, that typing stopped in the view
 * model's chat.
 */
package app.chat.ui

class TypingStoppedAction(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        // Reports typing stopped, matching TypingStartedAction but with false.
        viewModel.repository.sendTyping(viewModel.chatId, false, null)
    }
}
