/*
 * run only launches UpdateCheckBlock in the activity's updateScope and returns at once, so the
 * thread that runs it does not wait for the check.
 */
package focus

import android.app.Activity
import app.update.check.UpdateCheckBlock
import app.update.check.updateScope
import kotlinx.coroutines.launch

/** Mobile.checkForUpdate() (kind 11): a forced update check, launched from the UI thread. */
class UpdateCheckRunnable(val kind: Int, private val activity: Activity) : Runnable {
    override fun run() {
        activity.updateScope().launch(block = UpdateCheckBlock(activity, true, null))
    }
}
