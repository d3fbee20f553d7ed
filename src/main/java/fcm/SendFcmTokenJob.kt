package fcm

import android.util.Log
import com.solbelia.app.service.fcm.MessagingService

internal suspend fun MessagingService.sendFcmTokenJob(userId: Int, token: String) {
    try {
        // The first argument of sendFBToken is left to its default value.
        apiService.sendFBToken(userId = userId, token = token)
    } catch (e: Exception) {
        Log.e("MessagingService", "onNewToken: failed send token", e)
        e.printStackTrace()
    }
}
