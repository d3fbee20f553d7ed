/*
 * Runs a location-permission flow for subclasses and reports its outcome through
 * onPermLocationGranted(withBackground). checkPermissionsLocation is the entry point: it picks the
 * permission set for the API level and either reports success at once or shows an explanatory
 * dialog that launches the request. The askPermissionsLocation callback then branches on the
 * PermLocationInfo result to one of four outcomes: granted, re-ask for precise location, check
 * background access, or send the user to app settings. Background access is offered at most once,
 * tracked by the "p_b_l" flag in the "pref" preferences. On API 30+ it is requested through its
 * own launcher.
 */
package com.solbelia.app.ui.base

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solbelia.app.R
import com.solbelia.app.data.model.PermLocationInfo
import com.solbelia.app.utils.PermissionsHelper
import com.solbelia.app.utils.hasPermissions

@Suppress("DEPRECATION")
abstract class BlePermActivity : AppCompatActivity {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)


    /**
     * On API 30+ background location must be requested on its own, after foreground access, so
     * this set holds only that permission.
     */
    private val permLocationApi30 = arrayOf(
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )


    /**
     * On API 29 background location may be requested together with foreground location in one
     * dialog.
     */
    private val permLocationApi29 = (arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ))

    private val permLocation = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )


    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val askPermissionsLocation: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { perms ->
            val status = PermLocationInfo.fromPermissions(perms)
            // 0 — доступ выдан, 1 — только примерное местоположение, 2 — проверить фоновый доступ
            when (status.checkPermissions()) {
                0 -> {
                    onPermLocationGranted(true)
                }

                1 -> {
                    showRationalePermCoarseDialog()
                }

                2 -> checkBackgroundLocationPermission()
                else -> {
                    showRationalePermDialog()
                }
            }
        }


    /**
     * Reached when the result is a refusal. Both buttons end this activity; OK first opens the
     * system settings page for this app, identified by a package: URI.
     */
    private fun showRationalePermDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.allow_location_permissions)
            .setCancelable(false)
            .setMessage(getString(R.string.location_dialog_message))
            .setPositiveButton(
                android.R.string.ok,
                DialogInterface.OnClickListener { dialog1: DialogInterface, _: Int ->
                    dialog1.dismiss()
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.setData(Uri.parse("package:" + this.packageName))
                    startActivity(intent)
                    finish()
                })
            .setNegativeButton(
                android.R.string.cancel,
                DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                    finish()
                }
            )
            .create()
            .show()
    }

    /**
     * The flag defaults to true, so on first use the explanation dialog is always shown. Once
     * background access has been offered (flag false) and foreground access is held, the dialog is
     * skipped and the result is reported without background. The dialog cannot be cancelled and
     * has only OK.
     */
    private fun showInfoPermissionsDialogDialog() {
        val prefs = this.getSharedPreferences("pref", MODE_PRIVATE)
        val backgroundPermissionAccessRequested = prefs.getBoolean("p_b_l", true)
        if (!backgroundPermissionAccessRequested && this.hasPermissions(permLocation)) {
            prefs.edit().putBoolean("p_b_l", false).apply()
            onPermLocationGranted(false)
        } else {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.allow_location_permissions)
                .setCancelable(false)
                .setMessage("Для корректной работы приложения необходимо разрешение на определение местоположения. Данные по вашему местоположению отправляются на сервер для диспетчера.")
                .setPositiveButton(
                    android.R.string.ok,
                    DialogInterface.OnClickListener { dialog1: DialogInterface, _: Int ->
                        dialog1.dismiss()
                        // Only API 29 asks for all three permissions at once. Other levels ask for
                        // foreground only, and background is handled later through
                        // checkBackgroundLocationPermission.
                        if (Build.VERSION.SDK_INT == 29) askPermissionsLocation.launch(permLocationApi29) else askPermissionsLocation.launch(
                            permLocation
                        )
                    }).create().show()
        }
    }


    /**
     * The user granted only approximate location, so the same foreground set is requested again to
     * get fine location. Cancel closes the activity.
     */
    private fun showRationalePermCoarseDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.allow_location_permissions)
            .setCancelable(false)
            .setMessage(getString(R.string.location_coarse_dialog_message))
            .setPositiveButton(
                getString(R.string.allow),
                DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                    askPermissionsLocation.launch(permLocation)
                })
            .setNegativeButton(
                android.R.string.cancel,
                DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                    finish()
                }
            )
            .create()
            .show()
    }


    /**
     * On API 29+ the required set includes background location. Example: API 31 with fine and
     * coarse granted but background not, and the flag already false, goes through
     * showInfoPermissionsDialogDialog and ends in onPermLocationGranted(false) with no dialog.
     */
    fun checkPermissionsLocation() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permLocationApi29
        } else {
            permLocation
        }
        if (!this.hasPermissions(permissions)) showInfoPermissionsDialogDialog() else onPermLocationGranted(
            true
        )
    }


    /**
     * Override this to continue once the flow settles. false means continuing without background
     * location.
     */
    open fun onPermLocationGranted(withBackground: Boolean) {}

    /**
     * Handles the background-only request on API 30+. A single denied entry sends the user to app
     * settings and closes the activity; otherwise the result is reported with background.
     */
    private val askPermissionsLocationApi30: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { akkPermCalled: Map<String, Boolean?> ->
            Log.d("BlePermActivity", "akkPermCalled: " + akkPermCalled.toString())
            var isDined = false
            for ((_, value) in akkPermCalled) {
                if (!value!!) {
                    isDined = true
                    break
                }
            }
            if (isDined) {
                Log.d("BlePermActivity", "akkCalled: dined")
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.setData(Uri.parse("package:" + this.packageName))
                startActivity(intent)
                finish()
            } else {
                Log.d("BlePermActivity", "background perm location granted")
                onPermLocationGranted(true)
            }
        }

    /**
     * Called for result code 2. If background access was already offered once, the result is
     * reported without it. Otherwise the flag is cleared before the dialog is shown, so that later
     * runs do not prompt again.
     */
    private fun checkBackgroundLocationPermission() {
        val prefs = this.getSharedPreferences("pref", MODE_PRIVATE)
        val backgroundPermissionAccessRequested = prefs.getBoolean("p_b_l", true)
        if (!backgroundPermissionAccessRequested) {
            onPermLocationGranted(false)
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onPermLocationGranted(true)
            } else {
                prefs.edit().putBoolean("p_b_l", false).apply()
                showNotGrantedBackgroundLocationPermissionsDlg()
            }
        }
    }


    /**
     * This dialog can be cancelled. Cancel reports the result without background access.
     */
    private fun showNotGrantedBackgroundLocationPermissionsDlg() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.allow_location_permissions_background)
            .setMessage(R.string.background_location_permission_message)
            .setPositiveButton(
                R.string.allow,
                DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                    if (Build.VERSION.SDK_INT == 29) {
                        askPermissionsLocation.launch(permLocationApi29)
                    } else if (Build.VERSION.SDK_INT >= 30) {
                        askPermissionsLocationApi30.launch(permLocationApi30)
                    }
                })
            .setNegativeButton(
                android.R.string.cancel,
                DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                    onPermLocationGranted(false)
                }
            )
            .create()
            .show()
    }

    /**
     * Does not itself check whether location services are on; the caller decides when to show it.
     * OK opens the system location-source settings and leaves this activity running.
     */
    fun showGpsDlg() {
        AlertDialog.Builder(this)
            .setTitle("GPS")
            .setCancelable(false)
            .setMessage("Для определения местоположения, необходимо включить GPS")
            .setPositiveButton(
                android.R.string.ok
            ) { _: DialogInterface?, _: Int ->
                startActivity(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )
            }.create().show()
    }

    companion object {
        /**
         * Checks grants without an activity and is true only if every permission in every group
         * from PermissionsHelper is granted. An empty group list yields true, because all() on an
         * empty collection is true.
         */
        fun allPermissionsGranted(
            context: Context,
            backgroundAccessRequested: Boolean
        ): Boolean {
            val helper = PermissionsHelper(context)
            return (helper.beaconScanPermissionGroupsNeeded(backgroundAccessRequested))
                .all { perms -> perms.all { helper.isPermissionGranted(it) } }
        }
    }
}
