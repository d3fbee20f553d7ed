/*
 * Runs a full project sync and then clears the refresh flag the screen observes. The class offers
 * the same work as a suspend lambda over a CoroutineScope, so it can be handed to a coroutine
 * launch.
 */
package app.projects.compose

import androidx.compose.runtime.MutableState
import app.projects.repository.ProjectRepository

suspend fun projectRefreshTask(repository: ProjectRepository, refreshing: MutableState<Boolean>) {
    repository.syncAll(30, null)
    // The flag is cleared only after syncAll returns; if syncAll throws, it stays set.
    refreshing.value = false
}

/** [projectRefreshTask] as the coroutine body that compiled callers construct (the last argument is unused). */
class ProjectRefreshTask(
    private val repository: ProjectRepository,
    private val refreshing: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the work runs in whichever coroutine invokes it.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = projectRefreshTask(repository, refreshing)
}
