package sync

import android.content.Context
import com.solbelia.app.App
import com.solbelia.app.utils.NetworkMonitor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Sends the project outbox as soon as the network is there (at once when it already is), through
 * App.notifyDraftsSent (DraftSender, then the toast); later returns of the network and app starts
 * are covered by NetworkObserverTask and AppStartTask.
 */
fun Context.scheduleDraftSync() {
    val app = applicationContext as? App ?: return
    app.scope.launch {
        NetworkMonitor.getInstance(app).isOnline.first { it }
        App.notifyDraftsSent(app)
    }
}
