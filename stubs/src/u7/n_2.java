package u7;

/** kotlin.text.StringsKt (StringsJVM) under its shortened name: only the members that are called. */
public final class n_2 {
    private n_2() {
    }

    /** startsWith(prefix, ignoreCase) */
    public static boolean m(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
