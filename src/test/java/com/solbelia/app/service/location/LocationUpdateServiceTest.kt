/*
 * Feeds location fixes straight into the service's fused-provider callback and then runs its push
 * timer on Robolectric's main looper. The fix taken before sign-in and the fix taken after it
 * share one queue. The test requires the user's fix to reach the server with user id 4 and the
 * queue to empty completely, so the batch the server refuses must not be kept for retrying.
 */
package com.solbelia.app.service.location

import android.location.Location
import com.google.android.gms.location.LocationResult
import com.solbelia.app.chat.data.TestBackend
import com.solbelia.app.utils.saveUserId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Fixes from the fused provider are queued with the user id and sent on the push timer; a batch
 *  the server refuses (a fix from before sign-in, user id -1) is dropped and does not block the rest. */
@RunWith(RobolectricTestRunner::class)
class LocationUpdateServiceTest {
    @Test
    fun fixBeforeSignInDoesNotBlockTheUsersFixes() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(LocationUpdateService::class.java).create().get()
        // Each call delivers one fix with a fixed longitude and time, so latitude alone tells the
        // two fixes apart on the server.
        fun move(lat: Double) = service.locationCallback!!.onLocationResult(LocationResult.create(listOf(
            Location("fused").apply { latitude = lat; longitude = 37.61; time = 1_700_000_000_000 })))
        move(55.70) // before sign-in
        TestBackend.signIn(app, 4)
        app.saveUserId(4)
        move(55.75)
        // Both fixes are queued, including the one taken before sign-in.
        assertEquals(2, service.queue.size())

        service.startPushTimer()
        // Advances virtual time by exactly one push interval so the timer fires once.
        ShadowLooper.idleMainLooper(LocationUpdateService.PUSH_INTERVAL_MS, TimeUnit.MILLISECONDS)
        val sent = TestBackend.waitFor {
            // Finds the signed-in fix by its latitude; the refused earlier fix never shows up in
            // the recorded positions.
            TestBackend.server.recorded("position").firstOrNull { (it["lat"] as Number).toDouble() == 55.75 }
        }
        assertEquals(4, (sent["userId"] as Number).toInt())
        // Waits for the queue to reach zero: the refused batch was dropped rather than left at the
        // head of the queue.
        TestBackend.waitFor { if (service.queue.size() == 0) true else null }
        // Makes Unit the last expression, so runBlocking and therefore the test method return
        // Unit, as JUnit requires.
        Unit
    }
}
