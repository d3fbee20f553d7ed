/*
 * Renders a project's unsent state as a small rounded badge on the theme's tertiary container
 * color, with the label picked from the state string.
 */
package app.util

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The badge of a project that has not reached the server yet: "pending" waits to be sent,
 * "draft" holds attachments and waits to be sent with them.
 */
@Composable
fun SendStateBadge(sendState: String) {
    // Matching is exact and case-sensitive, and any other value falls back to the generic not-sent
    // label instead of failing.
    val label = when (sendState) {
        "pending" -> "Ожидает отправки"
        "draft" -> "Черновик: будет отправлен при подключении"
        else -> "Не отправлен"
    }
    Surface(shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.tertiaryContainer) {
        Text(label, Modifier.padding(horizontal = 10.dp, vertical = 4.dp), style = MaterialTheme.typography.labelMedium)
    }
}
