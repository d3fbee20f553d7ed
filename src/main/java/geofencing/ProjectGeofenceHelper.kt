/*
 * Turns the projects that have both coordinates into at most 100 ENTER fences that never expire.
 * It then clears every fence tied to one broadcast PendingIntent and adds the new set under that
 * same intent.
 */
package geofencing

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.solbelia.app.projects.data.db.ProjectEntity

/**
 * Registers one ENTER geofence per project with coordinates (requestId = project id), replacing
 * the earlier set; transitions go to GeofenceBroadcastReceiver.
 */
object ProjectGeofenceHelper {
    /**
     * Radius in metres, as setCircularRegion expects.
     */
    private const val RADIUS_M = 150f
    // The platform's limit per app.
    private const val MAX_FENCES = 100

    @SuppressLint("MissingPermission")
    fun register(context: Context, projects: List<ProjectEntity>) {
        // Filtering comes before take, so projects without coordinates use no slots: of 130
        // projects with 20 lacking lat or lng, the first 100 of the other 110, in list order, get
        // fences.
        val fences = projects.filter { it.lat != null && it.lng != null }.take(MAX_FENCES).map {
            Geofence.Builder()
                .setRequestId(it.id)
                .setCircularRegion(it.lat!!, it.lng!!, RADIUS_M)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .build()
        }
        val client = LocationServices.getGeofencingClient(context)
        val pendingIntent = pendingIntent(context)
        // Runs before the empty check, so an empty or coordinate-free list clears all earlier
        // fences and adds none.
        client.removeGeofences(pendingIntent)
        if (fences.isEmpty()) return
        // INITIAL_TRIGGER_ENTER makes a fence fire at once if the device is already inside it when
        // it is added.
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofences(fences)
            .build()
        client.addGeofences(request, pendingIntent)
    }

    // Geofencing fills in the intent's extras, so it must be mutable on API 31+.
    private fun pendingIntent(context: Context): PendingIntent {
        val intent = Intent().setClassName(context, "com.solbelia.app.projects.geofence.GeofenceBroadcastReceiver")
        val mutable = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0
        // Request code 0 and the same explicit intent yield the same PendingIntent on every call,
        // which is what lets removeGeofences reach fences added earlier; FLAG_UPDATE_CURRENT keeps
        // it and replaces its extras.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or mutable)
    }
}
