package app.projects.compose

import androidx.compose.runtime.MutableState
import app.projects.repository.ProjectRepository

suspend fun savingFlagReset(repository: ProjectRepository, savingFlag: MutableState<Boolean>) {
    repository.syncAll(30, null)
    // The flag is cleared only after syncAll returns; if syncAll throws, it stays set.
    savingFlag.value = false
}

/** [savingFlagReset] as the coroutine body that compiled callers construct (the last argument is unused). */
class SavingFlagReset(
    private val repository: ProjectRepository,
    private val savingFlag: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = savingFlagReset(repository, savingFlag)
}
