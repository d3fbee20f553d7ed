/*
 * Waits for the update check. When an update comes back and the activity is still alive, it shows
 * a dialog whose positive button starts the download; the scope argument is ignored.
 */
package app.update.check

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ui.permission.PermissionDialogClickListener

/**
 * The update check launched by MainActivity.onStart (force = false) and by Mobile.checkForUpdate()
 * (force = true): runs [UpdateChecker.checkForUpdate] and shows the update dialog. "Позже" snoozes
 * the prompt for a day ("update_prefs"/"snoozeUntil", PermissionDialogClickListener's default
 * action); a mandatory update has no "Позже" and cannot be cancelled.
 */
class UpdateCheckBlock(
    private val activity: Activity,
    private val force: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null result means there is nothing to offer, so no dialog appears.
        val update = UpdateChecker.checkForUpdate(activity, force) ?: return
        // The check suspends, so the activity may have started finishing in the meantime, and a
        // dialog shown then would belong to a window being torn down.
        if (activity.isFinishing) return
        val manifest = update.manifest
        val builder = MaterialAlertDialogBuilder(activity)
            .setTitle("Доступна новая версия ${manifest.versionName ?: manifest.versionCode}")
            .setMessage(manifest.changelog ?: "")
            .setCancelable(!update.isMandatory)
            .setPositiveButton("Обновить") { _, _ -> startDownload(activity, update) }
        if (!update.isMandatory) {
            builder.setNegativeButton("Позже", PermissionDialogClickListener(activity, 9))
        }
        builder.show()
    }
}
