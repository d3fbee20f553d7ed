@file:JvmName("t_2")
@file:OptIn(ExperimentalMaterial3Api::class)

package O

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// material3 AppBarKt under its shortened name: only the members that are called.

/**
 * TopAppBar; the slots are composable lambdas. Defaults are material3's. R8 specialised it for its
 * callers without the scroll behaviour (always none).
 */
@JvmName("b")
@Composable
@NonRestartableComposable
@Suppress("UNCHECKED_CAST")
fun t_2TopAppBar(
    title: Any,
    modifier: Modifier? = Modifier,
    navigationIcon: Any? = null,
    actions: Any? = null,
    expandedHeight: Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
) {
    TopAppBar(
        adapter.slot<@Composable () -> Unit>(title),
        adapter.Mod.u(modifier),
        adapter.slot<(@Composable () -> Unit)?>(navigationIcon) ?: {},
        adapter.slot<(@Composable RowScope.() -> Unit)?>(actions) ?: {},
        expandedHeight, windowInsets, colors, null,
    )
}
