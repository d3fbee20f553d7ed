/*
 * Long-polls the repository with pollOnce(20, cursor) inside repeatOnLifecycle. The loop is
 * cancelled when the owner drops below STARTED and starts again from scratch when it returns. Each
 * success feeds the returned cursor into the next call with no pause.
 */
package app.projects.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import app.projects.repository.ProjectRepository

// Polls while the owner is at least STARTED; a failed poll waits before retrying with the same cursor.
suspend fun pollWhileStarted(lifecycleOwner: LifecycleOwner, repository: ProjectRepository) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The cursor goes back to null each time the owner re-enters STARTED, because the block
        // restarts.
        var cursor: String? = null
        while (true) {
            val result = repository.pollOnce(20, cursor)
            // A successful poll that returns null also sets the cursor back to null.
            if (result.isSuccess) cursor = result.getOrNull() else delay(5_000)
        }
    }
}
