@file:JvmName("s3_2")

package O

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// material3 SurfaceKt under its shortened name: only the members that are called.
/** Surface (not clickable); the shape may come as [I5.c_2]. Defaults are material3's. */
@JvmName("a")
@Composable
@NonRestartableComposable
@Suppress("UNCHECKED_CAST")
fun s3_2Surface(
    modifier: Modifier? = Modifier,
    shape: Any? = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: Any,
) {
    Surface(
        adapter.Mod.u(modifier), adapter.W.u(shape) as Shape, color, contentColor, tonalElevation, shadowElevation,
        border, adapter.slot<@Composable () -> Unit>(content),
    )
}
