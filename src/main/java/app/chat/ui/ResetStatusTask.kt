/*
 * Clears showStatus after a six-second suspension.
 */
package app.chat.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Через таймаут сбрасываем флаг показа статуса.
 */
internal class ResetStatusTask(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        delay(6000)
        // update copies the latest state, so fields changed during the delay are kept.
        viewModel.uiState.update {
            it.copy(
                showStatus = false,
            )
        }
    }
}
