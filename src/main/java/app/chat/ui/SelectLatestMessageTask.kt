package app.chat.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Загружает историю чата, отмечает её загруженной, для самого позднего сообщения
 * запускает [ScheduleMarkReadJob] и перезапускает наблюдение.
 */
internal class SelectLatestMessageTask(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        val result = viewModel.repository.loadHistory(viewModel.chatId, null, limit = 50)
        // historyLoaded is set even on failure; success clears error.
        viewModel.uiState.update {
            it.copy(
                error = result.exceptionOrNull()?.message,
                historyLoaded = true,
            )
        }
        // самое позднее по времени создания сообщение в текущем состоянии
        val uiStateMessages = viewModel.uiState.value.messages
        val latestMessageId = uiStateMessages
            .maxByOrNull { it.message.createdAt ?: "" }
            ?.message
            ?.id

        // Launching separately means restartObserving does not wait for ScheduleMarkReadJob; with no
        // messages, neither runs.
        if (latestMessageId != null) {
            viewModel.viewModelScope.launch {
                ScheduleMarkReadJob(viewModel, latestMessageId).invoke()
            }
            viewModel.restartObserving()
        }
    }
}
