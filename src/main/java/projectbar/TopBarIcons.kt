package projectbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The icons of the project details top bar actions. */
object TopBarIcons {
    /** Edit the project (server projects only). */
    @JvmField
    val editIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = "Редактировать") }

    /** Delete the project (opens the confirmation). */
    @JvmField
    val deleteIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = "Удалить") }
}
