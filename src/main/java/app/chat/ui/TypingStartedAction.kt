/*
 * Tells the repository, with one suspending sendTyping call, that typing started in the view
 * model's chat.
 */
package app.chat.ui

internal class TypingStartedAction(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        // Reports typing started in this chat, with null as the third argument.
        viewModel.repository.sendTyping(viewModel.chatId, true, null)
    }
}
