@file:JvmName("s1_2")

package O

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// material3 IconKt under its shortened name: only the members that are called.
/** Icon(ImageVector); the vector comes as [r0.e_2]. Defaults are material3's. */
@JvmName("a")
@Composable
@NonRestartableComposable
fun s1_2Icon(
    imageVector: r0.e_2,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(imageVector.real as ImageVector, contentDescription, adapter.Mod.u(modifier), tint)
}
