/*
 * Loads a project's timeline, but only once the project detail is held in state. The loading flag
 * is raised only when no entries are shown yet. Success replaces the list, and failure is only
 * logged, so the old list is kept. TimelineLoader wraps the same function as a suspend lambda.
 */
package app.projects.compose

import android.util.Log
import androidx.compose.runtime.MutableState
import com.solbelia.app.projects.data.db.ProjectWithRelations
import app.projects.repository.ProjectRepository
import kotlinx.coroutines.CoroutineScope

suspend fun timelineLoader(repository: ProjectRepository, projectId: String, projectState: MutableState<ProjectWithRelations?>, timelineState: MutableState<List<TimelineEntry>>, loadingState: MutableState<Boolean>) {
    // With no project loaded, nothing changes, including the loading flag.
    if (projectState.value == null) return
    // A spinner appears only on the first load. For example, with 3 entries already shown the flag
    // stays false and the refresh happens silently.
    loadingState.value = timelineState.value.isEmpty()
    repository.loadTimeline(projectId).onSuccess { timelineState.value = it }
        .onFailure { Log.w("ProjectDetail", "timeline load failed: ${it.message}") }
    // Reached after either outcome, so the flag is cleared whether the load succeeds or fails.
    loadingState.value = false
}

/** [timelineLoader] as the coroutine body that compiled callers construct (the last argument is unused). */
class TimelineLoader(
    private val repository: ProjectRepository,
    private val projectId: String,
    private val projectState: MutableState<ProjectWithRelations?>,
    private val timelineState: MutableState<List<TimelineEntry>>,
    private val loadingState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        timelineLoader(repository, projectId, projectState, timelineState, loadingState)
}
