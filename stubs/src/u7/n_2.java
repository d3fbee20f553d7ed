package u7;

import kotlin.text.StringsKt;

/** Kotlin's {@code StringsKt} (StringsJVM) under its shortened name. */
public final class n_2 {
    private n_2() {}

    /** startsWith */
    public static boolean m(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** endsWith */
    public static boolean g(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** equals, ignoring case */
    public static boolean h(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}
