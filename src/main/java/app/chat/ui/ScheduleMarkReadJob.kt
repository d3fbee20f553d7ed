/*
 * Debounces marking messages as read. Under markReadMutex, each call compares messageId with
 * lastReadId and, when they differ, records it in pendingReadId. Only then does it replace
 * observeJob with a delayed job that calls markRead. markReadMutex, pendingReadId, lastReadId and
 * observeJob are state shared through the view model.
 */
package app.chat.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class ScheduleMarkReadJob(
    private val viewModel: ChatViewModel,
    private val messageId: String,
) {
    suspend operator fun invoke() {
        // The read-id check and the pendingReadId write happen together under markReadMutex.
        val shouldStart = viewModel.markReadMutex.withLock {
            // An id already marked read changes nothing and leaves any running timer alone.
            if (messageId == viewModel.lastReadId) {
                false
            } else {
                viewModel.pendingReadId = messageId
                true
            }
        }
        if (shouldStart) {
            // Restart the debounce so only the latest id is marked as read.
            viewModel.observeJob?.cancel()
            // The cancel and relaunch run outside the lock, once shouldStart has been decided.
            viewModel.observeJob = viewModel.viewModelScope.launch {
                // Debounce window of 1.5 s. A newer id cancels this job before markRead runs.
                delay(1_500)
                // markRead is given no id, so this job contributes only the timing.
                viewModel.markRead()
            }
        }
    }
}
