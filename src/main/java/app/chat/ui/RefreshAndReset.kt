/*
 * Asks the repository to refresh with argument 30, then clears the refreshing flag once that call
 * returns.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.chat.repository.ChatRepository

internal suspend fun refreshAndReset(
    repository: ChatRepository,
    refreshing: MutableState<Boolean>
) {
    repository.refresh(30)
    refreshing.value = false
}
