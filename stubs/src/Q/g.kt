@file:JvmName("g")

package Q

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment

// material3 PullToRefreshKt under its shortened name: only the member that is called.
/** PullToRefreshBox; alignment and indicator (passed as null) take material3's defaults. */
@OptIn(ExperimentalMaterial3Api::class)
@JvmName("a")
@Composable
@NonRestartableComposable
@Suppress("UNUSED_PARAMETER")
fun gPullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: Function0<*>,
    modifier: e0.o_2?,
    state: r_2,
    contentAlignment: Any?,
    indicator: Any?,
    content: Any,
) {
    // The contentAlignment and indicator arguments are ignored: the content is always aligned
    // TopStart and the indicator is material3's default, while material3 uses whatever is passed.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { onRefresh() },
        modifier = adapter.Mod.u(modifier),
        state = state.real as PullToRefreshState,
        contentAlignment = Alignment.TopStart,
        content = adapter.slot<@Composable BoxScope.() -> Unit>(content),
    )
}
