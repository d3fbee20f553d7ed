package d;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** activity-compose ComponentActivityKt under its shortened name: only the members that are called. */
public final class c_2 {
    private c_2() {
    }

    /** setContent(content) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(ComponentActivity activity, Function2 content) {
        // The parent composition is always null.
        ComponentActivityKt.setContent(activity, null, (Function2<? super Composer, ? super Integer, kotlin.Unit>) content);
    }
}
