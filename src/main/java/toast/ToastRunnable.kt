/*
 * Wraps one toast in a Runnable: each run builds a new Toast from the stored context, text and
 * duration, then shows it.
 */
package toast

import android.content.Context
import android.widget.Toast

/** Shows [message] as a toast; posted to the main looper by callers on other threads. */
class ToastRunnable(
    private val context: Context,
    private val duration: Int,
    private val message: String,
) : Runnable {
    override fun run() {
        Toast.makeText(context, message, duration).show()
    }
}
