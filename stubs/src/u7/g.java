package u7;

import kotlin.text.StringsKt;

/** Kotlin's {@code StringsKt} under its shortened name. */
public final class g {
    private g() {}

    /** isBlank */
    public static boolean y(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** trim */
    public static CharSequence R(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    /** contains */
    public static boolean p(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** substringBeforeLast(delimiter, missingDelimiterValue) */
    public static String P(String text, char delimiter, String missing) {
        return StringsKt.substringBeforeLast(text, delimiter, missing);
    }
}
