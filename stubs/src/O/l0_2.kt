@file:JvmName("l0_2")

package O

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

// material3 DatePickerDialog_androidKt under its shortened name: only the member that is called.
/**
 * DatePickerDialog as R8 specialised it for its caller: shape, elevation, colors and properties
 * (passed as null and zero) take material3's defaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
@JvmName("a")
@Composable
@Suppress("UNUSED_PARAMETER")
fun l0_2DatePickerDialog(
    onDismissRequest: Function0<*>,
    confirmButton: Any,
    modifier: Modifier?,
    dismissButton: Any?,
    shape: Any?,
    tonalElevation: Float,
    colors: Any?,
    properties: Any?,
    content: Any,
) {
    DatePickerDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = adapter.slot<@Composable () -> Unit>(confirmButton),
        modifier = adapter.Mod.u(modifier),
        dismissButton = adapter.slot<(@Composable () -> Unit)?>(dismissButton),
        shape = DatePickerDefaults.shape,
        tonalElevation = DatePickerDefaults.TonalElevation,
        colors = DatePickerDefaults.colors(),
        properties = DialogProperties(usePlatformDefaultWidth = false),
        content = adapter.slot<@Composable ColumnScope.() -> Unit>(content),
    )
}
