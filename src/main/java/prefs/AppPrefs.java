/*
 * Static forwarders to ExtensionsKt.hasPermissions and getUserId for Java callers; the private
 * constructor keeps it from being instantiated.
 */
package prefs;

import android.content.Context;

import com.solbelia.app.utils.ExtensionsKt;

/** utils/Extensions.kt under the name MainActivity and MessagingService use. */
public final class AppPrefs {
    private AppPrefs() {}

    public static boolean hasPermissions(Context context, String[] permissions) {
        return ExtensionsKt.hasPermissions(context, permissions);
    }

    public static int getUserId(Context context) {
        return ExtensionsKt.getUserId(context);
    }
}
