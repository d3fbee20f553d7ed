package app.chat.sync

import app.data.SyncRepository
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

internal class ConcurrencyLimiter(
    val store: SyncStore,
    val repository: SyncRepository,
    val semaphore: Semaphore,
    val task: SyncTask<*>,
) {
    // Runs the blocking task on the caller's context while holding a permit.
    suspend fun runLimited(): SyncResult = semaphore.withPermit {
        // Cancelling the caller interrupts the blocking execute, and withPermit releases the
        // permit even when execute throws.
        runInterruptible { task.execute(repository) }
    }
}
