package app.projects.compose

import android.util.Log
import androidx.compose.runtime.MutableState
import com.solbelia.app.projects.data.db.ProjectWithRelations
import app.projects.repository.ProjectRepository

suspend fun timelineLoader(repository: ProjectRepository, projectId: String, projectState: MutableState<ProjectWithRelations?>, timelineState: MutableState<List<TimelineEntry>>, loadingState: MutableState<Boolean>) {
    // Does nothing until the project itself has loaded.
    if (projectState.value == null) return
    // The spinner shows only when no entries exist yet; a refresh keeps the old list visible.
    loadingState.value = timelineState.value.isEmpty()
    repository.loadTimeline(projectId).onSuccess { timelineState.value = it }
        .onFailure { Log.w("ProjectDetail", "timeline load failed: ${it.message}") }
    loadingState.value = false
}
