/*
 * Checks once, when launched, whether NetworkMonitor reports the app online right now, and only
 * then calls NetworkObserverTask.sendOutboxes. When offline it returns without waiting or
 * retrying.
 */
package app.platform

import com.solbelia.app.App
import com.solbelia.app.utils.NetworkMonitor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import platform.NetworkObserverTask

/** On each process start (ON_START of the process lifecycle), the outboxes are sent when online. */
class AppStartTask(
    private val app: App,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (NetworkMonitor.getInstance(app).currentlyOnline()) NetworkObserverTask.sendOutboxes(app)
    }
}
