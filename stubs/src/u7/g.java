package u7;

/** kotlin.text.StringsKt under its shortened name: only the members that are called. */
public final class g {
    private g() {
    }

    /** substringBeforeLast(delimiter, missingDelimiterValue) */
    public static String P(String text, char delimiter, String missing) {
        return kotlin.text.StringsKt.substringBeforeLast(text, delimiter, missing);
    }

    /** isBlank */
    public static boolean y(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
