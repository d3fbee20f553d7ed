/*
 * Connects tap gestures in a pointer-input scope to zoom, pan and tap handling whose state the
 * caller owns. collect writes scale and both offsets in place, so anything reading the same
 * MutableState objects sees the reset.
 */
package app.chat.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class ImageViewerTapGestures(
    private val scale: MutableState<Float>,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>,
    private val onTap: () -> Unit,
) {
    suspend fun collect(scope: PointerInputScope) {
        // A double tap resets zoom to 1 and pan to the origin. With onDoubleTap set, a single tap
        // waits for the double-tap timeout. This suspends while the pointer scope is active.
        scope.detectTapGestures(
            onDoubleTap = {
                scale.value = 1f
                offsetX.value = 0f
                offsetY.value = 0f
            },
            onTap = { onTap() },
        )
    }
}
