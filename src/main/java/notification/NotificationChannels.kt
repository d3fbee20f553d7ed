/*
 * Creates the default push channel, named from the channel_default_name string, only when
 * PlatformHelpers finds none.
 */
package notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.platform.PlatformHelpers
import com.solbelia.app.R

/** The push channel "fbDefault", created when missing (as App does at start). */
object NotificationChannels {
    fun ensure(context: Context) {
        // Notification channels exist only from API 26, so older devices have nothing to create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (PlatformHelpers.getDefaultChannel(mgr) == null) {
            mgr.createNotificationChannel(PlatformHelpers.createDefaultChannel(context.getString(R.string.channel_default_name)))
        }
    }
}
