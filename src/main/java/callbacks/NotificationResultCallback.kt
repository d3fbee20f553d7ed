/*
 * Receives the Boolean result of a notification permission request and only writes it to the debug
 * log under the MainActivity tag, changing no state.
 */
package callbacks

import android.util.Log
import androidx.activity.result.ActivityResultCallback

/** The answer to MainActivity's POST_NOTIFICATIONS request (kind 5 of R8's merged callbacks); only logged. */
class NotificationResultCallback(@Suppress("UNUSED_PARAMETER") kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        Log.d("MainActivity", "notification permission granted=$result")
    }
}
