package m1;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** AndroidX Core's {@code ContextCompat} under its shortened name. */
public final class e_2 {
    private e_2() {}

    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
