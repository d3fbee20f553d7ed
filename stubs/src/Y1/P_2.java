package Y1;

/** String concatenations that R8 outlined into this name: only the forms that are called. */
public final class P_2 {
    private P_2() {
    }

    /** prefix + number */
    public static String c(int number, String prefix) {
        return prefix + number;
    }

    /** first + second */
    public static String e(String first, String second) {
        return first + second;
    }
}
