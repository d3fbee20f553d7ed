package B6;

/** R8's string-concatenation outlines. */
public final class b_2 {
    private b_2() {}

    public static String h(String first, String second, String third) {
        return first + second + third;
    }

    public static String f(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
