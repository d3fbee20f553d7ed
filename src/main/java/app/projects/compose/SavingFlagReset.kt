package app.projects.compose

import androidx.compose.runtime.MutableState
import app.projects.repository.ProjectRepository

suspend fun savingFlagReset(repository: ProjectRepository, savingFlag: MutableState<Boolean>) {
    repository.syncAll(30, null)
    // The flag is cleared only after syncAll returns; if syncAll throws, it stays set.
    savingFlag.value = false
}
