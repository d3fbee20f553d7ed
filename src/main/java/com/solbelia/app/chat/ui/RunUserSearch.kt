/*
 * Waits briefly, then searches users by the query and publishes the outcome through three Compose
 * states: a loading flag, the hit list and an error message.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState
import com.solbelia.app.chat.data.ChatRepository
import com.solbelia.app.chat.data.dto.UserSearchHitDto
import kotlinx.coroutines.delay

internal suspend fun runUserSearch(
    repo: ChatRepository,
    q: String,
    loading: MutableState<Boolean>,
    users: MutableState<List<UserSearchHitDto>>,
    searchError: MutableState<String?>,
) {
    // Debounce keystrokes before querying.
    delay(300)
    loading.value = true
    val r = repo.searchUsers(q)
    loading.value = false
    r.onSuccess {
        users.value = it
        searchError.value = null
    }
    // A failure also clears the list, so old hits never show beside the error.
    r.onFailure {
        searchError.value = it.message
        users.value = emptyList()
    }
}
