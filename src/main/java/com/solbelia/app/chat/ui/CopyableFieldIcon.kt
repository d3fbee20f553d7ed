/*
 * Draws the copy icon for a copyable field, with a content description that joins a fixed copy
 * prefix to the field label for accessibility.
 */
package com.solbelia.app.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class CopyableFieldIcon(
    private val label: String,
) {
    @Composable
    operator fun invoke() {
        Icon(
            Icons.Default.ContentCopy,
            contentDescription = "Копировать $label",
        )
    }
}
