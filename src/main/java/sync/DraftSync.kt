/*
 * Does nothing unless the context belongs to App and the shared monitor's last known state is
 * online. Otherwise it launches App.notifyDraftsSent in the application's scope rather than the
 * caller's.
 */
package sync

import android.content.Context
import com.solbelia.app.App
import com.solbelia.app.utils.NetworkMonitor
import kotlinx.coroutines.launch

/**
 * Sends the project outbox at once when the network is there, through App.notifyDraftsSent
 * (DraftSender, then the toast); the return of the network and app starts are covered by
 * NetworkObserverTask and AppStartTask.
 */
fun Context.scheduleDraftSync() {
    val app = applicationContext as? App ?: return
    if (!NetworkMonitor.getInstance(app).isOnline.value) return
    app.scope.launch {
        App.notifyDraftsSent(app)
    }
}
