/*
 * Turns a user id into a chat-creation request. Called as an (Int) -> Unit, it starts
 * createChatWithUser in the given scope and returns at once. It hands over its own state objects
 * and callbacks, so the request's later writes reach the same states the caller holds.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.chat.repository.ChatRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CreateChatHandler(
    private val scope: CoroutineScope,
    private val creating: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val repository: ChatRepository,
    private val onChatCreated: (String?) -> Unit,
    private val dialogVisible: MutableState<Boolean>
) : (Int) -> Unit {
    /**
     * The creating flag is raised and the previous error is cleared before the launch. This way
     * stale error text is gone while the request runs. createChatWithUser later clears the same flag
     * and either sets dialogVisible to false and passes the id on, or writes a new error into
     * error.
     */
    override fun invoke(id: Int) {
        creating.value = true
        error.value = null
        // Each call starts its own coroutine, so a call never waits for an earlier request.
        scope.launch {
            createChatWithUser(
                repository = repository,
                id = id,
                creating = creating,
                onChatCreated = onChatCreated,
                dialogVisible = dialogVisible,
                error = error
            )
        }
    }
}
