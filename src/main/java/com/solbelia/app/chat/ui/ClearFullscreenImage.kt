/*
 * Resets the shared fullscreen image state to null each time it is invoked as a callback.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState

internal class ClearFullscreenImage(private val fullscreenImage: MutableState<Any?>) : () -> Unit { override fun invoke() {
    fullscreenImage.value = null
} }
