/*
 * Wraps a dismiss callback as a tap handler that ignores where the tap landed.
 */
package com.solbelia.app.chat.ui

import androidx.compose.ui.geometry.Offset

internal class ImageViewerDismissTap(
    private val onDismiss: () -> Unit
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) = onDismiss()
}
