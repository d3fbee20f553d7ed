/*
 * Toggles zoom on double tap, switching the shared scale and offset states between the unzoomed
 * view and a fixed 2.5x zoom.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset

internal class ImageViewerDoubleTap(
    private val scale: MutableFloatState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Scales up to 1.05 count as unzoomed, so 1.02 jumps to 2.5. Zooming in leaves the offsets
        // as they are.
        if (scale.floatValue > 1.05f) {
            scale.floatValue = 1f; offsetX.floatValue = 0f; offsetY.floatValue = 0f
        } else scale.floatValue = 2.5f
    }
}
