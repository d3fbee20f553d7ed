/*
 * A suspend block that collects the NetworkMonitor's isOnline flow for the activity and hands each
 * value to an OfflineBannerUpdater. With collectLatest, a newer value cancels the updater's
 * unfinished work for an older one.
 */
package app.jsbridge

import com.solbelia.app.ui.main.MainActivity
import com.solbelia.app.utils.NetworkMonitor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Feeds the network monitor's online state to [OfflineBannerUpdater] (banner, cache mode). */
class ObserveStateBlock(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        NetworkMonitor.getInstance(activity).isOnline
            .collectLatest(OfflineBannerUpdater(activity, null) as suspend (Boolean) -> Unit)
    }
}
