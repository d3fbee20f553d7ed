package B6;

/** R8's outlines: string concatenations and a remember sequence. */
public final class b_2 {
    private b_2() {}

    public static String h(String first, String second, String third) {
        return first + second + third;
    }

    public static String f(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Ends the current group, starts the next replace group and reads its remembered value. */
    public static Object d(S.p_2 composer, boolean endNode, int key) {
        composer.q(endNode);
        composer.S(key);
        return composer.I();
    }
}
