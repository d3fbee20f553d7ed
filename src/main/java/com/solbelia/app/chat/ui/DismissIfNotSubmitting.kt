/*
 * Dismiss handler that does nothing while a request is in flight. Otherwise it clears the password
 * and the created-worker result before calling the caller's dismiss callback.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState
import com.solbelia.app.chat.data.dto.CreatedWorkerDto

internal class DismissIfNotSubmitting(
    private val onDismiss: () -> Unit,
    private val submittingState: MutableState<Boolean>,
    private val passwordState: MutableState<String>,
    private val createdState: MutableState<CreatedWorkerDto?>,
) : () -> Unit {
    override fun invoke() {
        if (!submittingState.value) {
            passwordState.value = ""
            createdState.value = null
            onDismiss()
        }
    }
}
