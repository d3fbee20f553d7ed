/*
 * Sends a message with its text, attachment ids, pending file URIs as strings and an optional
 * reply target, then clears isSending and shows an error if the send failed.
 */
package app.chat.ui

import android.app.Application
import android.net.Uri
import app.util.showError
import com.solbelia.app.chat.data.dto.AttachmentDto
import kotlinx.coroutines.flow.update

internal class SendMessageAction(
    private val owner: ChatViewModel,
    private val text: String,
    private val attachments: List<AttachmentDto>,
    private val pendingUris: List<Uri>,
    private val replyToId: String?,
) {
    suspend operator fun invoke() {
        val result = owner.repository.sendMessage(
            owner.chatId,
            text,
            attachments.map {
                it.id
            },
            pendingUris.map {
                it.toString()
            },
            replyToId,
        )
        // isSending is reset whether or not the send succeeded, and the input is not cleared here.
        owner.uiStateFlow.update { it.copy(isSending = false) }
        if (result.isFailure) {
            owner.getApplication<Application>().showError()
        }
    }
}
