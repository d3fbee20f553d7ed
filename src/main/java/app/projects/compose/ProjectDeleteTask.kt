/*
 * Deletes a project through the repository and records the outcome in Compose state: the deleting
 * flag is cleared, then success hides the dialog and runs the finish callback, while failure
 * writes an error message instead. ProjectDeleteTask wraps the same function as a suspend lambda
 * over a CoroutineScope and forwards its stored arguments.
 */
package app.projects.compose

import androidx.compose.runtime.MutableState
import app.projects.repository.ProjectRepository
import kotlinx.coroutines.CoroutineScope

suspend fun projectDeleteTask(repository: ProjectRepository, projectId: String, finishCallback: () -> Unit, deletingState: MutableState<Boolean>, dialogVisibleState: MutableState<Boolean>, errorState: MutableState<String?>) {
    val result = repository.deleteProject(projectId)
    // Cleared before branching, so a returned result resets the flag on both success and failure.
    deletingState.value = false
    if (result.isSuccess) {
        dialogVisibleState.value = false
        // The dialog is hidden before the callback runs, so the callback sees it closed.
        finishCallback()
    } else {
        // Uses a fixed fallback word when the failure carries no message. The dialog stays open,
        // so the error can be shown in it.
        errorState.value = "Не удалось удалить: ${result.exceptionOrNull()?.message ?: "ошибка"}"
    }
}

/** [projectDeleteTask] as the coroutine body that compiled callers construct (the last argument is unused). */
class ProjectDeleteTask(
    private val repository: ProjectRepository,
    private val projectId: String,
    private val finishCallback: Function0<*>,
    private val deletingState: MutableState<Boolean>,
    private val dialogVisibleState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored. The lambda discards the Function0<*> result so that it fits the () ->
     * Unit parameter.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        projectDeleteTask(repository, projectId, { finishCallback() }, deletingState, dialogVisibleState, errorState)
}
