/*
 * Builds a small non-cancelable progress dialog in code and shows it. It then runs the install
 * flow in the activity's coroutine scope, handing it the dialog, the status text and the bar to
 * update.
 */
package app.update.check

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The activity's lifecycle scope (a main-thread scope for an activity without a lifecycle). */
internal fun Activity.updateScope(): CoroutineScope = (this as? LifecycleOwner)?.lifecycleScope ?: MainScope()

/** Shows the download progress dialog and runs [InstallUpdateAction]. */
fun startDownload(activity: Activity, update: UpdateResult) {
    val statusView = TextView(activity).apply { text = "Загрузка…" }
    // The horizontal style gives a determinate bar, and max 100 lets progress be set as a
    // percentage.
    val progressBar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
    // This is 24 dp in pixels; density 2.0 gives 48 px at the sides and 24 px on top.
    val pad = (24 * activity.resources.displayMetrics.density).toInt()
    val content = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(pad, pad / 2, pad, 0)
        addView(statusView)
        addView(progressBar)
    }
    val dialog = MaterialAlertDialogBuilder(activity)
        .setTitle("Обновление")
        .setView(content)
        .setCancelable(false)
        .create()
    dialog.show()
    activity.updateScope().launch {
        InstallUpdateAction(activity, update, dialog, statusView, progressBar)()
    }
}
