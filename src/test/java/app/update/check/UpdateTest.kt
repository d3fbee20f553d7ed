/*
 * Tests the update flow against the test server: the checker's throttle, snooze, mandatory and
 * forced rules, the APK download with its digest check, and startDownload handing the file to the
 * package installer. The checker keeps its timestamps in the update_prefs preferences under
 * lastCheckAt and snoozeUntil, which the tests read and rewrite to move between cases. Each test
 * starts from cleared preferences and version 48, not mandatory, with these bytes and no minimum
 * supported code. The assertion messages give the app's own version code as 31.
 */
package app.update.check

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.solbelia.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateTest {
    private val server: StubServer = testing.TestServer.get()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("update_prefs", 0)
    private val apk = "APK bytes of version 48".toByteArray()

    @Before
    fun reset() {
        // commit is synchronous, so the clear is finished before the first check reads the
        // preferences.
        prefs.edit().clear().commit()
        // The arguments are version 48, not mandatory, these bytes, and no digest override.
        server.setUpdate(48, false, apk, null)
        server.setMinSupportedCode(0)
    }

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup because AppCompat's AlertDialog needs an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun checkRules_throttleSnoozeMandatoryForce() = runBlocking {
        // The first check records lastCheckAt, which makes the unforced check right after it
        // return null.
        val first = UpdateChecker.checkForUpdate(app, false)
        assertEquals(48, first!!.manifest.versionCode)
        assertFalse(first.isMandatory)
        assertNull("6 h throttle", UpdateChecker.checkForUpdate(app, false))
        assertNotNull("force bypasses the throttle", UpdateChecker.checkForUpdate(app, true))

        // The dialog's "Позже" snoozes for a day.
        val activity = activity()
        // The block runs in this runBlocking scope and shows the update dialog.
        UpdateCheckBlock(activity, true, null).invoke(this)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling the main looper lets the button's click handler run and write snoozeUntil.
        shadowOf(Looper.getMainLooper()).idle()
        val snooze = prefs.getLong("snoozeUntil", 0) - System.currentTimeMillis()
        // 86,400,000 ms is 24 h. The lower bound of 86,000,000 leaves 400 s for the time between
        // the write and this read.
        assertTrue(snooze in 86_000_000L..86_400_000L)

        // Moving lastCheckAt 7 h back clears the 6 h throttle, so only the snooze can make the
        // next check return null.
        prefs.edit().putLong("lastCheckAt", System.currentTimeMillis() - 7 * 3600_000L).commit()
        assertNull("snoozed", UpdateChecker.checkForUpdate(app, false))
        assertNotNull("force bypasses the snooze", UpdateChecker.checkForUpdate(app, true))

        server.setUpdate(49, true, apk, null)
        // A lastCheckAt of 0 clears the throttle, so only the mandatory flag decides this check.
        prefs.edit().putLong("lastCheckAt", 0).commit()
        assertTrue("mandatory ignores the snooze", UpdateChecker.checkForUpdate(app, false)!!.isMandatory)

        server.setUpdate(49, false, apk, null)
        // A minimum supported code of 48, above the app's 31, makes a non-mandatory update
        // mandatory.
        server.setMinSupportedCode(48)
        prefs.edit().putLong("lastCheckAt", 0).commit()
        assertTrue("minSupportedCode > the app's 31", UpdateChecker.checkForUpdate(app, false)!!.isMandatory)

        server.setUpdate(31, true, apk, null)
        // Even a forced check returns null when the offered version is not above the installed
        // one.
        assertNull("not newer than the app's 31", UpdateChecker.checkForUpdate(app, true))
    }

    @Test
    fun download_shaMatches_fileWritten() = runBlocking {
        val manifest = UpdateChecker.checkForUpdate(app, true)!!.manifest
        var last = 0L
        // The progress callback's last done value must equal the full byte count.
        val result = UpdateDownloader.downloadApk(app, manifest) { done, _ -> last = done }
        val file = result.getOrThrow()
        assertArrayEquals(apk, file.readBytes())
        assertEquals(apk.size.toLong(), last)
    }

    @Test
    fun download_shaMismatch_fails() = runBlocking {
        // The fourth argument overrides the digest the server advertises; the test expects the
        // download to fail.
        server.setUpdate(48, false, apk, "0".repeat(64))
        val manifest = UpdateChecker.checkForUpdate(app, true)!!.manifest
        val result = UpdateDownloader.downloadApk(app, manifest) { _, _ -> }
        assertTrue(result.isFailure)
        // A failed check must leave no update-48.apk behind in the app's Download folder.
        assertFalse(app.getExternalFilesDir("Download")!!.resolve("update-48.apk").exists())
    }

    @Test
    fun startDownload_opensInstaller() {
        val activity = activity()
        // The install permission is granted so startDownload goes straight to the installer.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val update = runBlocking { UpdateChecker.checkForUpdate(app, true)!! }
        startDownload(activity, update)
        var started: Intent? = null
        // startDownload works in the background. This polls up to 100 times at 50 ms, about 5 s,
        // idling the main looper each time so posted callbacks run.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            if (started != null) break
            Thread.sleep(50)
        }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("application/vnd.android.package-archive", started.type)
        // The APK is offered through the app's FileProvider authority.
        assertEquals("com.solbelia.app.fileprovider", started.data!!.authority)
    }
}
