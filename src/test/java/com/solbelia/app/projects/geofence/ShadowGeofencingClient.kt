/*
 * A Robolectric shadow that records every addGeofences call in a shared static list and returns
 * already-completed tasks. removeGeofences only succeeds and leaves the list as it is. Nothing
 * here clears the list, so it keeps registrations across tests until a test clears it. For that
 * reason tests read the last entry or clear the list first.
 */
package com.solbelia.app.projects.geofence

import android.app.PendingIntent
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The play-services GeofencingClient that LocationServices hands out (internal zzct): with no
 * Google Play services on the host, its registration calls are recorded here instead of reaching
 * the location service.
 */
@Implements(className = "com.google.android.gms.internal.location.zzct", isInAndroidSdk = false)
class ShadowGeofencingClient {
    @Implementation
    fun addGeofences(request: GeofencingRequest, pendingIntent: PendingIntent): Task<Void> {
        // The call is recorded before returning, so a test that reads after the sync sees it.
        added += request to pendingIntent
        // Tasks.forResult returns a successfully completed task, so callers' success paths run.
        return Tasks.forResult(null)
    }

    @Implementation
    fun removeGeofences(pendingIntent: PendingIntent): Task<Void> = Tasks.forResult(null)

    companion object {
        // A copy-on-write list lets the registering code append while a test iterates or clears it
        // from another thread.
        val added = CopyOnWriteArrayList<Pair<GeofencingRequest, PendingIntent>>()
    }
}
