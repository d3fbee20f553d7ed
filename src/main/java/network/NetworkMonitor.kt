/*
 * isOnline asks the system on every call through the shared monitor's currentlyOnline, not through
 * its cached flow value.
 */
package network

import android.content.Context

/** Whether the device is online right now (the project form's button label and offline hint). */
class NetworkMonitor(context: Context) {
    private val monitor = com.solbelia.app.utils.NetworkMonitor.getInstance(context)

    fun isOnline(): Boolean = monitor.currentlyOnline()
}
