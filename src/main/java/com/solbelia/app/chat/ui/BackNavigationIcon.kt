/*
 * Wraps a back-arrow button in an object usable wherever a composable no-argument lambda is
 * expected; tapping it calls onBack.
 */
package com.solbelia.app.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackNavigationIcon(private val onBack: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The auto-mirrored arrow flips direction in right-to-left layouts.
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
    }
}
