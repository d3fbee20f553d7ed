/*
 * Runs one user search after a 300 ms wait. It sets loading, asks the repository for matches, then
 * writes either the hits or the error message into the shared states. A cancel during the delay
 * stops it before loading is ever set, so a task cancelled there leaves the states untouched.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.chat.repository.ChatRepository
import kotlinx.coroutines.delay

class UserSearchTask(
    private val repository: ChatRepository,
    private val query: String,
    private val loading: MutableState<Boolean>,
    private val results: MutableState<List<UserDto>>,
    private val error: MutableState<String?>,
) {
    suspend operator fun invoke() {
        delay(300)
        loading.value = true
        // Asks for up to 20 users matching the query.
        repository.searchUsers(query = query, limit = 20).apply {
            // loading is cleared before results or error are written, on both paths.
            loading.value = false
            // Success clears any earlier error, and failure empties earlier results. The error
            // becomes null if the exception has no message.
            getOrNull()?.let { hits -> results.value = hits; error.value = null }
            exceptionOrNull()?.let { it -> error.value = it.message; results.value = emptyList() }
        }
    }
}
