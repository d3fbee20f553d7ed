package app.projects.compose

import androidx.compose.runtime.MutableState
import com.solbelia.app.projects.data.db.ProjectWithRelations
import app.projects.repository.ProjectRepository

suspend fun projectLoadTask(repository: ProjectRepository, projectId: String, errorState: MutableState<String?>, projectState: MutableState<ProjectWithRelations?>) {
    errorState.value = null
    repository.loadDetail(projectId)
        .onFailure {
            // An error is shown only if nothing has loaded yet; otherwise the earlier data stays
            // on screen.
            if (projectState.value == null) {
                errorState.value = it.message ?: "Не удалось загрузить проект"
            }
        }
}
