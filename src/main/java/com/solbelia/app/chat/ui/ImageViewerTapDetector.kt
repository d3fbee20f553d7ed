/*
 * Sets up tap handling for the image viewer. A double tap toggles zoom on the shared states, and a
 * single tap dismisses.
 */
package com.solbelia.app.chat.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.imageViewerTapDetector(
    scale: MutableFloatState,
    offsetX: MutableFloatState,
    offsetY: MutableFloatState,
    onDismiss: () -> Unit
) {
    // Because onDoubleTap is set, a single tap's dismiss fires only after the double-tap timeout
    // passes without a second tap.
    detectTapGestures(
        onDoubleTap = ImageViewerDoubleTap(scale, offsetX, offsetY),
        onTap = ImageViewerDismissTap(onDismiss)
    )
}
