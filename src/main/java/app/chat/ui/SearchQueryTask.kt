/*
 * Runs a repository message search after a 300 ms pause and stores either the hits or the error
 * message in Compose state.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import com.solbelia.app.chat.data.ChatRepository
import com.solbelia.app.chat.data.dto.SearchResultDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SearchQueryTask(
    private val repository: ChatRepository,
    private val loading: MutableState<Boolean>,
    private val query: MutableState<String>,
    private val results: MutableState<List<SearchResultDto>>,
    private val error: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // query is read after this pause, so edits made during it are the ones searched.
        delay(300)
        loading.value = true
        repository.searchMessages(query.value.trim(), null, limit = 30).apply {
            loading.value = false
            getOrNull()?.let { hits -> results.value = hits; error.value = null }
            // On failure the results are emptied, just as a success clears the error.
            exceptionOrNull()?.let { it -> error.value = it.message; results.value = emptyList() }
        }
    }
}
