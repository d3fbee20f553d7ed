@file:JvmName("E2_2")

package O

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

// material3 ProgressIndicatorKt under its shortened name: only the members that are called.
/** CircularProgressIndicator (indeterminate). Defaults are material3's. */
@JvmName("a")
@Composable
@NonRestartableComposable
fun E2_2CircularProgressIndicator(
    modifier: Modifier? = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
) {
    CircularProgressIndicator(adapter.Mod.u(modifier), color, strokeWidth, trackColor, strokeCap)
}
