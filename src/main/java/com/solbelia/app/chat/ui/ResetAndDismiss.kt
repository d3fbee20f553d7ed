/*
 * Clears the password and the created-worker result, then calls the dismiss callback. Unlike
 * DismissIfNotSubmitting, it never checks the submitting flag.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState
import com.solbelia.app.chat.data.dto.CreatedWorkerDto

internal class ResetAndDismiss(
    private val onDismiss: () -> Unit,
    private val passwordState: MutableState<String>,
    private val createdState: MutableState<CreatedWorkerDto?>,
) : () -> Unit {
    override fun invoke() {
        passwordState.value = ""
        createdState.value = null
        onDismiss()
    }
}
