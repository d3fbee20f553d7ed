/*
 * Sends a message holding one attachment given by a URI. When the UI state is offline, the URI
 * string goes out as a local URI. Otherwise the file is uploaded first and the returned id is
 * sent, with the local URI used instead when no id comes back. The uploading flag is raised only
 * around that upload path.
 */
package app.chat.ui

import android.net.Uri
import kotlinx.coroutines.flow.update

internal class SendAttachmentJob(
    private val viewModel: ChatViewModel,
    private val uri: Uri,
) {
    suspend operator fun invoke() {
        val chatIdValue = viewModel.chatId
        val repo = viewModel.repository

        // Offline: send the local URI only, without uploading.
        if (viewModel.uiState.value.offline) {
            repo.sendMessage(
                chatId = chatIdValue,
                text = "",
                attachmentFileIds = emptyList(),
                localUris = listOf(uri.toString()),
                replyToId = null,
            )
            // Returns before the uploading flag is touched, so offline sends never show it.
            return
        }

        viewModel._uiState.update { it.copy(uploading = true) }

        val uploaded = repo.uploadAttachment(uri)
        val attachmentId = uploaded.getOrNull()?.id
        if (attachmentId != null) {
            repo.sendMessage(
                chatId = chatIdValue,
                text = "",
                attachmentFileIds = listOf(attachmentId),
                localUris = emptyList(),
                replyToId = null,
            )
        } else {
            // Upload failed: send the message with the local URI so the bubble still appears.
            repo.sendMessage(
                chatId = chatIdValue,
                text = "",
                attachmentFileIds = emptyList(),
                localUris = listOf(uri.toString()),
                replyToId = null,
            )
        }
        viewModel._uiState.update { it.copy(uploading = false) }
    }
}
