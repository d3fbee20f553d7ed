/*
 * Loads text from the repository with an argument of 30 and stores it in the given state, or null
 * if the load fails.
 */
package app.chat.ui

import app.chat.repository.ChatRepository
import androidx.compose.runtime.MutableState

internal class LoadTextStateJob(
    private val repository: ChatRepository,
    private val target: MutableState<String?>,
) {
    suspend operator fun invoke() {
        target.value = repository.loadText(30).getOrNull()
    }
}
