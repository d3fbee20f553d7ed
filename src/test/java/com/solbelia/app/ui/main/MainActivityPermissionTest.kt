/*
 * Walks MainActivity's permission requests on API 35 by answering each one the way Android
 * delivers results. The notification request comes first; after it, an explanation dialog leads to
 * a fine plus coarse location request. Granting only coarse asks for the same pair again, and
 * granting both leads to a background-location rationale and request. Refusals lead to the app's
 * settings screen, and when background location is also refused the activity finishes. When every
 * location permission is already granted, updates start without any location dialog.
 */
package com.solbelia.app.ui.main

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.solbelia.app.ui.main.Shell.dialog
import com.solbelia.app.ui.main.Shell.start
import com.solbelia.app.ui.main.Shell.started
import com.solbelia.app.ui.main.Shell.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The location-permission flow and the notification permission, API 35. */
@RunWith(RobolectricTestRunner::class)
class MainActivityPermissionTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The most recent permission request the activity made, as recorded by its shadow.
     */
    private fun requested(a: MainActivity) = shadowOf(a).lastRequestedPermission

    /** The system's answer to the last request, delivered as Android delivers it. */
    private fun answer(a: MainActivity, vararg granted: Boolean) {
        // granted must hold one answer per requested name, matched by index.
        val names = requested(a).requestedPermissions
        // Grants only the permissions answered true, so later permission checks inside the
        // activity agree with the result it is given.
        names.forEachIndexed { i, p -> if (granted[i]) shadowOf(app).grantPermissions(p) }
        // Drains every queued start-for-result intent and keeps the last permission-request one,
        // which is the request receiveResult must answer.
        val request = generateSequence { shadowOf(a).nextStartedActivityForResult }
            .last { it.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS }.intent
        // The result carries the names and grant codes under the same extras Android uses, so the
        // activity parses it through its normal path.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                granted.map { if (it) PERMISSION_GRANTED else PERMISSION_DENIED }.toIntArray()))
        // Idles the main looper so the activity's result callback and any dialog it posts run
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits for a dialog whose text contains text, presses the given button and runs the work that
     * the press posted.
     */
    private fun press(text: String, button: Int) {
        waitFor(text) { dialog(text) != null }
        dialog(text)!!.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun locationFlow_coarseOnly_thenForeground_thenBackground_startsUpdates() {
        val a = start()
        // The first request on start is for notifications only.
        assertArrayEquals(arrayOf(POST_NOTIFICATIONS), requested(a).requestedPermissions)
        // Refusing notifications still moves the flow on to the location explanation dialog.
        answer(a, false)
        press("Данные по вашему местоположению отправляются", AlertDialog.BUTTON_POSITIVE)
        assertArrayEquals(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), requested(a).requestedPermissions)

        // Coarse granted but fine refused: a dialog says approximate location is not enough and
        // the same pair is requested again.
        answer(a, false, true)
        press("приблизительного недостаточно", AlertDialog.BUTTON_POSITIVE)
        assertArrayEquals(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), requested(a).requestedPermissions)

        answer(a, true, true)
        press("Разрешить всегда", AlertDialog.BUTTON_POSITIVE)
        // With both granted, the background rationale leads to a separate request for background
        // location alone.
        assertArrayEquals(arrayOf(ACCESS_BACKGROUND_LOCATION), requested(a).requestedPermissions)
        // Passes only if p_b_l is stored as false, because a missing key defaults to true here.
        assertTrue(!app.getSharedPreferences("pref", 0).getBoolean("p_b_l", true))

        answer(a, true)
        // Granting background location starts location updates and records that in the default
        // shared preferences.
        assertTrue(a.locationService!!.updatesRequested)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("requesting_locaction_updates", false))
    }

    @Test
    fun locationFlow_refusals_openSettingsOrClose() {
        val a = start()
        answer(a, false)
        press("Данные по вашему местоположению отправляются", AlertDialog.BUTTON_POSITIVE)
        // Both location permissions refused: the dialog's positive button opens this app's details
        // page in Settings.
        answer(a, false, false)
        press("Для корректной работы приложения необходимо разрешение", AlertDialog.BUTTON_POSITIVE)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started(a)!!.action)

        // A second activity, this time with notifications granted, follows the same flow up to the
        // background request.
        val b = start()
        answer(b, true)
        press("Данные по вашему местоположению отправляются", AlertDialog.BUTTON_POSITIVE)
        answer(b, true, true)
        press("Разрешить всегда", AlertDialog.BUTTON_POSITIVE)
        // Refusing background location opens the app's settings and finishes the activity.
        answer(b, false)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started(b)!!.action)
        assertTrue(b.isFinishing)
    }

    @Test
    fun granted_startsUpdatesWithoutDialogs_andNotificationRationale() {
        // Everything in the location flow is granted up front, and Android is told to show the
        // notification rationale.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, true)
        val a = start()
        // Tracking starts without any location dialog being pressed.
        waitFor("tracking") { a.locationService?.updatesRequested == true }
        // Because the rationale flag is set, the notification request is preceded by an
        // explanation dialog.
        press("Разрешите уведомления", AlertDialog.BUTTON_POSITIVE)
        assertArrayEquals(arrayOf(POST_NOTIFICATIONS), requested(a).requestedPermissions)
    }
}
