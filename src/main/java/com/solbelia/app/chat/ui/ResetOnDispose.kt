/*
 * Serves as a disposable effect's result: when the effect leaves composition or restarts, it
 * clears the password and the created-worker result.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.solbelia.app.chat.data.dto.CreatedWorkerDto

internal class ResetOnDispose(
    private val passwordState: MutableState<String>,
    private val createdState: MutableState<CreatedWorkerDto?>,
) : DisposableEffectResult {
    override fun dispose() {
        passwordState.value = ""
        createdState.value = null
    }
}
