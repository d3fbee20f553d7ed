/*
 * Draws a status string as text in the theme's labelMedium style, with 10 dp of horizontal and 4
 * dp of vertical padding.
 */
package app.chat.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The text of a status chip. */
@Composable
fun StatusLabel(status: String) {
    Text(status, Modifier.padding(horizontal = 10.dp, vertical = 4.dp), style = MaterialTheme.typography.labelMedium)
}
