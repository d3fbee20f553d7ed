/*
 * Receives batches of location results and reads the saved user id from the service once per
 * batch. It then logs each location and enqueues it with that id.
 */
package T6

import android.util.Log
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.solbelia.app.service.location.LocationUpdateService
import com.solbelia.app.utils.LocationUtil
import com.solbelia.app.utils.getUserId as savedUserId

/** Each fix from the fused provider is queued with the signed-in user's id. */
class LocationCallbackImpl(private val service: LocationUpdateService) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val userId = service.savedUserId()
        for (location in result.locations) {
            Log.d("LocationService", "fix " + LocationUtil.getLocationText(location))
            // Each location goes to the queue in list order, with its latitude, longitude and time
            // as reported; an empty batch enqueues nothing.
            service.queue.enqueue(userId, location.latitude, location.longitude, location.time)
        }
    }
}
