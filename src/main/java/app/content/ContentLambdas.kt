package app.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed slot contents of the project form's attachment and date pieces, and of the worker dialog. */
object ContentLambdas {
    /** The attachment button's label. */
    @JvmField
    val pickButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.AttachFile, null)
        Text("Выбрать файлы")
    }

    /** The remove button of an attachment's thumbnail. */
    @JvmField
    val removeIconContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, "Убрать вложение") }

    /** The date picker's confirm button label. */
    @JvmField
    val okButtonContent: @Composable RowScope.() -> Unit = { Text("OK") }

    /** The worker dialog's button once the worker is created. */
    @JvmField
    val doneButtonContent: @Composable RowScope.() -> Unit = { Text("Готово") }
}
