/*
 * The caller's coroutine suspends until syncAll returns. Its return value is dropped, and any
 * exception it throws propagates to the caller.
 */
package app.projects.compose

import app.projects.repository.ProjectRepository

/**
 * Runs one syncAll with 30 and null, and returns only after it completes.
 */
suspend fun initialRefresh(repository: ProjectRepository) {
    repository.syncAll(30, null)
}
