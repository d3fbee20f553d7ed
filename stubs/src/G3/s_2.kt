@file:JvmName("s_2")

package G3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

// Coil's SingletonAsyncImageKt under this shortened name: only the members that are called.
/**
 * AsyncImage(model, contentDescription, modifier) as R8 specialised it for its callers: the
 * fourth parameter (transform) and everything after it always take Coil's defaults.
 */
@JvmName("b")
@Composable
@NonRestartableComposable
@Suppress("UNUSED_PARAMETER")
fun s_2AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier? = Modifier, transform: Any? = null) {
    // transform is dropped here; Coil's AsyncImage would apply the one given.
    AsyncImage(model, contentDescription, adapter.Mod.u(modifier))
}
