/*
 * Draws a back-arrow icon inside an IconButton and forwards each tap to the onBack callback; the
 * icon is given a null content description.
 */
package com.solbelia.app.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Кнопка возврата назад в верхней панели чата.
 */
@Composable
private fun BackIconButton(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        androidx.compose.material3.Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = null
        )
    }
}
