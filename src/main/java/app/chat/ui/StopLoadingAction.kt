package app.chat.ui

class StopLoadingAction(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        // Reports typing stopped, matching StartLoadingAction but with false.
        viewModel.repository.sendTyping(viewModel.chatId, false, null)
    }
}
