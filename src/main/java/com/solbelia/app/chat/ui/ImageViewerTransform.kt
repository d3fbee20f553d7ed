/*
 * Applies pinch and pan gestures to the scale and offset states shared with the double-tap
 * handler. Rotation is ignored.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset

internal class ImageViewerTransform(
    private val scale: MutableFloatState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState
) : (Float, Offset, Float) -> Unit {
    override fun invoke(zoom: Float, pan: Offset, rotation: Float) {
        // Zoom multiplies the scale, which is clamped to 1..5. For example, 4 * 1.5 = 6 becomes 5.
        scale.floatValue = (scale.floatValue * zoom).coerceIn(1f, 5f)
        // Panning moves the image only while it is zoomed. At scale 1 the offsets snap back to
        // zero.
        if (scale.floatValue > 1f) {
            offsetX.floatValue += pan.x; offsetY.floatValue += pan.y
        } else {
            offsetX.floatValue = 0f; offsetY.floatValue = 0f
        }
    }
}
