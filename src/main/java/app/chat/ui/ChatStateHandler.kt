package app.chat.ui

import androidx.compose.runtime.MutableState
import app.chat.repository.ChatRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChatStateHandler(
    private val message: CoroutineScope,
    private val context: MutableState<Boolean>,
    private val sortOrder: MutableState<String?>,
    private val repository: ChatRepository,
    private val canSend: (String?) -> Unit,
    private val activity: MutableState<Boolean>
) : (Int) -> Unit {
    /**
     * The context flag is raised and the previous error is cleared before the launch. This way
     * stale error text is gone while the request runs. loadChatAction later clears the same flag
     * and either sets activity to false and passes the id on, or writes a new error into
     * sortOrder.
     */
    override fun invoke(id: Int) {
        context.value = true
        sortOrder.value = null
        message.launch {
            loadChatAction(
                repository = repository,
                id = id,
                self = context,
                loading = canSend,
                chat = activity,
                error = sortOrder
            )
        }
    }
}
