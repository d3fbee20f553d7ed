/*
 * Robolectric tests of project geofences, with the Play services geofencing client replaced by a
 * shadow that records each registration. syncedFences() signs in as user 3 and syncs projects, and
 * the sync registers the fences; it returns the newest request with its PendingIntent. One test
 * fires that PendingIntent the way a fence entry would, then polls for the server check-in and the
 * notification. The other clears the recordings, sends BOOT_COMPLETED and expects a new
 * registration.
 */
package com.solbelia.app.projects.geofence

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import app.projects.repository.ProjectRepository
import com.solbelia.app.chat.data.TestBackend
import com.solbelia.app.projects.ui.ProjectDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Geofences of the cached projects, the arrival notification with its check-in, and the restore after boot. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGeofencingClient::class], instrumentedPackages = ["com.google.android.gms.internal.location"])
class GeofenceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Check-ins are read from this backend's recorded requests.
     */
    private val server get() = TestBackend.server

    /** Signs in and caches the projects (project 1 has coordinates); the sync registers the geofences. */
    private fun syncedFences() = runBlocking {
        TestBackend.signIn(app, 3)
        // getOrThrow fails the test if the sync fails.
        ProjectRepository.getInstance(app).syncAll(30, null).getOrThrow()
        // last() throws if nothing was registered, and it picks the newest registration when
        // earlier tests added some.
        ShadowGeofencingClient.added.last()
    }

    private fun <T : Any> waitFor(probe: () -> T?): T = runBlocking {
        // Each probe first drains the main looper so posted work such as receivers and
        // notifications runs. TestBackend.waitFor then repeats the probe until it returns
        // non-null.
        TestBackend.waitFor { ShadowLooper.idleMainLooper(); probe() }
    }

    @Test
    fun enteringAFenceNotifiesAndChecksIn() {
        // Granted so the notification can be posted where the runtime notification permission
        // applies.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (request, pendingIntent) = syncedFences()
        // The fence's request id is the project id, "1".
        val fence = request.geofences.single { it.requestId == "1" }
        // What Google Play services puts into the registered PendingIntent on entering the fence.
        val bytes = Parcel.obtain().run { (fence as Parcelable).writeToParcel(this, 0); marshall().also { recycle() } }
        // Transition 1 is Geofence.GEOFENCE_TRANSITION_ENTER. The triggering location supplies the
        // coordinates sent with the check-in.
        val fillIn = Intent()
            .putExtra("com.google.android.location.intent.extra.transition", 1)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
            .putExtra("com.google.android.location.intent.extra.triggering_location",
                Location("fused").apply { latitude = 55.7576; longitude = 37.6131 })
        // The fill-in extras are merged into the registered intent, which is then delivered to
        // whatever component the PendingIntent targets.
        pendingIntent.send(app, 0, fillIn)

        // The check-in is matched by project id among the backend's recorded check-in calls.
        val checkIn = waitFor { server.recorded("checkin").firstOrNull { it["projectId"] == "1" } }
        // The latitude must be the triggering location's, to within 1e-9.
        assertEquals(55.7576, (checkIn["lat"] as Number).toDouble(), 1e-9)
        val nm = app.getSystemService(NotificationManager::class.java)
        val shown = waitFor { shadowOf(nm).allNotifications.firstOrNull() }
        assertEquals("Монтаж вентиляции — отметить прибытие?", shadowOf(shown).contentText)
        // savedIntent is the intent the notification's tap would start.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(ProjectDetailActivity::class.java.name, tap.component!!.className)
        assertEquals("1", tap.getStringExtra("extra.projectId"))
    }

    @Test
    fun bootRegistersTheCachedProjectsAgain() {
        syncedFences()
        // Clearing the list means only the registration caused by boot is seen.
        ShadowGeofencingClient.added.clear()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val (request, _) = waitFor { ShadowGeofencingClient.added.firstOrNull() }
        // Only project 1 has coordinates, so exactly one fence is registered again.
        assertEquals(listOf("1"), request.geofences.map { it.requestId })
    }
}
