// Adapter: play-services' Preconditions.checkArgument(condition, message), arguments swapped as called.
package p4;

import com.google.android.gms.common.internal.Preconditions;

public final class s_2 {
    private s_2() {}

    public static void a(String message, boolean condition) {
        Preconditions.checkArgument(condition, message);
    }
}
