/*
 * Requests the project detail from the repository and touches only the error state. The error is
 * cleared first. A failure is surfaced only when no project is already held, so previously shown
 * data stays on screen without an error. Success writes nothing here.
 */
package app.projects.compose

import androidx.compose.runtime.MutableState
import com.solbelia.app.projects.data.db.ProjectWithRelations
import app.projects.repository.ProjectRepository
import kotlinx.coroutines.CoroutineScope

suspend fun projectLoadTask(repository: ProjectRepository, projectId: String, errorState: MutableState<String?>, projectState: MutableState<ProjectWithRelations?>) {
    // Cleared before the request, so a retry starts without the earlier message.
    errorState.value = null
    repository.loadDetail(projectId)
        .onFailure {
            if (projectState.value == null) {
                // Falls back to a fixed message when the exception has none.
                errorState.value = it.message ?: "Не удалось загрузить проект"
            }
        }
}

/** [projectLoadTask] as the coroutine body that compiled callers construct (the last argument is unused). */
class ProjectLoadTask(
    private val repository: ProjectRepository,
    private val projectId: String,
    private val errorState: MutableState<String?>,
    private val projectState: MutableState<ProjectWithRelations?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = projectLoadTask(repository, projectId, errorState, projectState)
}
