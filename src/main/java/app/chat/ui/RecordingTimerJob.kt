/*
 * Counts whole seconds while the view model reports recording and writes the count into its UI
 * state.
 */
package app.chat.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class RecordingTimerJob(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        if (!viewModel.uiState.value.recording) return
        var seconds = 0
        while (true) {
            delay(1_000)
            seconds++
            viewModel._uiState.update { it.copy(recordingSeconds = seconds) }
            // Checked after the write, so stopping at 2.5 s still records 3 before the loop ends.
            if (!viewModel.uiState.value.recording) break
        }
    }
}
