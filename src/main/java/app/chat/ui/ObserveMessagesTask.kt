package app.chat.ui

internal class ObserveMessagesTask(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        // Собираем сообщения чата из БД в состояние экрана.
        val messages =
            viewModel.repository.database.messageDao().observeWithAttachments(viewModel.chatId)
        // ChatStateCollector is created with 3; suspends until the flow ends or is cancelled.
        messages.collect(ChatStateCollector(viewModel, 3))
    }
}
