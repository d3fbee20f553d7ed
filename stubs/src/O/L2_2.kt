@file:JvmName("L2_2")

package O

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// material3 ScaffoldKt under its shortened name: only the members that are called.
/** Scaffold; the slots are composable lambdas. Defaults are material3's. */
@JvmName("a")
@Composable
@NonRestartableComposable
@Suppress("UNCHECKED_CAST")
fun L2_2Scaffold(
    modifier: Modifier? = Modifier,
    topBar: Any? = null,
    bottomBar: Any? = null,
    snackbarHost: Any? = null,
    floatingActionButton: Any? = null,
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: Any,
) {
    Scaffold(
        adapter.Mod.u(modifier),
        adapter.slot<(@Composable () -> Unit)?>(topBar) ?: {},
        adapter.slot<(@Composable () -> Unit)?>(bottomBar) ?: {},
        adapter.slot<(@Composable () -> Unit)?>(snackbarHost) ?: {},
        adapter.slot<(@Composable () -> Unit)?>(floatingActionButton) ?: {},
        floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets,
        adapter.slot<@Composable (PaddingValues) -> Unit>(content),
    )
}
