/*
 * Writes a debug log under the tag App saying whether the topic subscription task succeeded. Only
 * isSuccessful is checked, so a failed task's exception is not logged.
 */
package app.platform;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

/** Logs the result of the FCM topic subscription (moved out of TaskDispatcher, kind 0). */
public final class TopicSubscriptionListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        Log.d("App", !task.isSuccessful() ? "Subscribe to all_users failed" : "Subscribed to all_users");
    }
}
