/*
 * Handles Android picker results for the chat screen. A picked file is queued as a pending local
 * URI while offline, or uploaded at once otherwise. A failed upload falls back to the same pending
 * queue. ConfirmHandler forwards only a positive confirmation to the view model.
 */
package app.chat.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PickerResultHandler(
    private val viewModel: ChatViewModel,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // A null URI means nothing was picked, so the state is left untouched.
        uri ?: return
        // Persisting read access can throw, and runCatching swallows that so the file is still
        // queued or uploaded.
        runCatching {
            viewModel.getApplication<Application>().contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
            )
        }
        val state = viewModel.uiStateFlow
        if (state.value.offline) {
            // Queue the file until it can be uploaded.
            state.update {
                it.copy(
                    pendingLocalUris = it.pendingLocalUris + uri,
                    error = null,
                )
            }
        } else {
            state.update { it.copy(isUploading = true, error = null) }
            viewModel.viewModelScope.launch {
                val result = viewModel.repository.uploadAttachment(uri)
                state.update {
                    val upload = result.getOrNull()
                    if (result.isSuccess) {
                        // A successful result that carries null only clears the uploading flag,
                        // and nothing is attached.
                        when (upload) {
                            null -> it.copy(isUploading = false)
                            else -> it.copy(
                                attachments = it.attachments + upload,
                                isUploading = false,
                            )
                        }
                    } else {
                        it.copy(
                            pendingLocalUris = it.pendingLocalUris + uri,
                            isUploading = false,
                        )
                    }
                }
            }
        }
    }
}

class ConfirmHandler(
    private val viewModel: ChatViewModel,
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            viewModel.onConfirmed()
        }
    }
}
