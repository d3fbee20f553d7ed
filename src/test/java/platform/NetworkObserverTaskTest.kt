package platform

import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.projects.repository.ProjectDraft
import app.projects.repository.ProjectRepository
import com.solbelia.app.chat.data.TestBackend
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

/** J41: a project created offline goes to the server when the network returns, with a toast. */
@RunWith(RobolectricTestRunner::class)
class NetworkObserverTaskTest {
    @Test
    fun projectCreatedOfflineIsSentWhenTheNetworkReturns() = runBlocking<Unit> {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.server
        TestBackend.signIn(app, 2)
        server.stop()
        assertTrue(ProjectRepository.getInstance(app).createProject(ProjectDraft(title = "Made offline")).isFailure)
        server.restart()

        // The connectivity manager reports the network lost, then back.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork!!
        val connected = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        delay(1000) // the observer sees the loss before the return
        shadowOf(cm).setActiveNetworkInfo(connected)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }

        TestBackend.waitFor { server.projects().firstOrNull { it["title"] == "Made offline" } }
        val toast = TestBackend.waitFor {
            ShadowLooper.idleMainLooper()
            ShadowToast.getTextOfLatestToast()
        }
        assertEquals("Черновик проекта отправлен", toast)
    }
}
