package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** AndroidX Core's {@code ContextCompat} under a made-up name. */
public final class PermissionHelper {
    private PermissionHelper() {}

    /** checkSelfPermission */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
