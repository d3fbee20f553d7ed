package app.projects.compose

import androidx.compose.runtime.MutableState
import app.projects.repository.ProjectRepository

suspend fun projectDeleteTask(repository: ProjectRepository, projectId: String, finishCallback: () -> Unit, deletingState: MutableState<Boolean>, deletedState: MutableState<Boolean>, errorState: MutableState<String?>) {
    val result = repository.deleteProject(projectId)
    // Cleared for both outcomes; on failure the screen stays open and shows the message.
    deletingState.value = false
    if (result.isSuccess) {
        deletedState.value = false
        finishCallback()
    } else {
        errorState.value = "Не удалось удалить: ${result.exceptionOrNull()?.message ?: "ошибка"}"
    }
}
