/*
 * Collects the shared monitor's online flow and, on each return to online, flushes the chat outbox
 * and then calls App.notifyDraftsSent; sendOutboxes can also be called on its own through the
 * companion.
 */
package platform

import android.util.Log
import com.solbelia.app.App
import com.solbelia.app.chat.data.ChatRepository
import com.solbelia.app.utils.NetworkMonitor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

/**
 * Runs for the life of the process: each time the network comes back, the chat outbox and the
 * project drafts are sent (the start itself is covered by AppStartTask).
 */
class NetworkObserverTask(
    private val monitor: NetworkMonitor,
    private val app: App,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // drop(1) skips the value a StateFlow hands out when collection starts, and a StateFlow
        // skips repeated values, so the states true, false, true send once. The collect never ends
        // until the scope is cancelled.
        monitor.isOnline.drop(1).filter { it }.collect { sendOutboxes(app) }
    }

    companion object {
        suspend fun sendOutboxes(app: App) {
            // A chat failure is only logged, so the drafts below are still sent.
            runCatching { ChatRepository.get(app).flushOutbox() }
                .onFailure { Log.w("NetworkObserverTask", "chat outbox: ${it.message}") }
            App.notifyDraftsSent(app)
        }
    }
}
