/*
 * Drives an offline-then-online cycle. It signs in user 2, reports the network lost to the shadow
 * ConnectivityManager and its registered callbacks, and stops the server so that creating a
 * project with one attachment fails. It then schedules draft sync and brings the server and
 * network back. Finally it waits until the server holds the project and a toast appears, and
 * checks that exactly one toast showed and the file was uploaded once under its original name.
 */
package platform

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import app.projects.repository.ProjectDraft
import app.projects.repository.ProjectRepository
import com.solbelia.app.chat.data.TestBackend
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import sync.scheduleDraftSync

/** A project created offline (with a file) goes to the server once when the network returns, with one toast. */
@RunWith(RobolectricTestRunner::class)
class NetworkObserverTaskTest {
    @Test
    fun projectCreatedOfflineIsSentOnceWhenTheNetworkReturns() = runBlocking<Unit> {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.server
        TestBackend.signIn(app, 2)

        // The connectivity manager reports the network lost, then back.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // These are captured before the change so that the same Network and NetworkInfo can be
        // reported back when the network returns.
        val network = cm.activeNetwork!!
        val connected = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        server.stop()
        val file = File(app.cacheDir, "план_склада.txt").apply { writeText("план") }
        val draft = ProjectDraft(title = "Made offline", attachmentUris = listOf(Uri.fromFile(file).toString()))
        assertTrue(ProjectRepository.getInstance(app).createProject(draft).isFailure)
        app.scheduleDraftSync() // as the project form does after a failed create
        server.restart()
        delay(1000) // the observer sees the loss before the return
        shadowOf(cm).setActiveNetworkInfo(connected)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }

        TestBackend.waitFor { server.projects().firstOrNull { it["title"] == "Made offline" } }
        val toast = TestBackend.waitFor {
            // The toast is posted to the main looper, so the looper has to be idled inside the
            // wait or no toast would ever be recorded.
            ShadowLooper.idleMainLooper()
            ShadowToast.getTextOfLatestToast()
        }
        assertEquals("Черновик проекта отправлен", toast)
        // A second pause followed by idling gives any repeated sync time to post its own toast
        // before the count is checked.
        delay(1000)
        ShadowLooper.idleMainLooper()
        assertEquals(1, ShadowToast.shownToastCount())
        // Checks that the attachment went up exactly once and that its non-ASCII file name reached
        // the server unchanged.
        assertEquals(listOf("план_склада.txt"), server.recorded("upload").map { it["filename"] })
    }
}
