package app.chat.ui

class AwaitEventsTask(
    private val viewModel: ChatViewModel,
) {
    /**
     * Suspends until eventsFlow completes or the coroutine is cancelled.
     */
    suspend operator fun invoke() {
        // Собираем события репозитория в состояние чата.
        viewModel.repository
            .eventsFlow
            .collect(ChatStateCollector(viewModel, 2))
    }
}
