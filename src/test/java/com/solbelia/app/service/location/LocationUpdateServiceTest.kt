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

/** J43: a fix from the fused provider is queued with the user id and sent on the push timer. */
@RunWith(RobolectricTestRunner::class)
class LocationUpdateServiceTest {
    @Test
    fun fixIsQueuedAndSentToTheServerOnTheTimer() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.signIn(app, 3)
        app.saveUserId(3)
        val service = Robolectric.buildService(LocationUpdateService::class.java).create().get()

        val fix = Location("fused").apply { latitude = 55.75; longitude = 37.61; time = 1_700_000_000_000 }
        service.locationCallback!!.onLocationResult(LocationResult.create(listOf(fix)))
        assertEquals(1, service.queue.size())

        service.startPushTimer()
        ShadowLooper.idleMainLooper(LocationUpdateService.PUSH_INTERVAL_MS, TimeUnit.MILLISECONDS)
        val sent = TestBackend.waitFor {
            TestBackend.server.recorded("position").firstOrNull { (it["lat"] as Number).toDouble() == 55.75 }
        }
        assertEquals(3, (sent["userId"] as Number).toInt())
        TestBackend.waitFor { if (service.queue.size() == 0) true else null }
        Unit
    }
}
