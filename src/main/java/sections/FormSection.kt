/*
 * Draws a full-width card with 12 dp padding, holding a header row of icon and title and then the
 * section's content below it. Both header and content, and the icon and title, are spaced 8 dp
 * apart.
 */
package sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** One section of the project form: a card with the section's icon and title above its fields. */
@Composable
fun FormSection(icon: r0.e_2, title: String, content: Any) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // icon.real must be an ImageVector or the cast throws; with a null description,
                // accessibility services skip the icon and read the title beside it.
                Icon(icon.real as ImageVector, null)
                Text(title, style = MaterialTheme.typography.titleMedium)
            }
            // content arrives untyped; adapter.slot yields the composable that is invoked here,
            // under the header.
            adapter.slot<@Composable () -> Unit>(content)()
        }
    }
}
