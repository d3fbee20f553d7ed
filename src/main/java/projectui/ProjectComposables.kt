package projectui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed slot contents of the project details screen. */
object ProjectComposables {
    /** The delete confirmation's title. */
    @JvmField
    val dialogTitle: @Composable () -> Unit = { Text("Удалить проект?") }

    /** The label of the retry button shown when the project could not be loaded. */
    @JvmField
    val errorButtonContent: @Composable RowScope.() -> Unit = { Text("Повторить") }

    /** The label of the button that opens the project's chat. */
    @JvmField
    val chatButtonContent: @Composable RowScope.() -> Unit = { Text("Открыть чат") }
}
