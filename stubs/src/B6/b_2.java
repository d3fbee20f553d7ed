package B6;

/** Small sequences that R8 outlined into this name: only the forms that are called. */
public final class b_2 {
    private b_2() {
    }

    /** Ends the current group, starts the next replace group and reads its remembered value. */
    public static Object d(S.p_2 composer, boolean endNode, int key) {
        composer.q(endNode);
        composer.S(key);
        return composer.I();
    }

    /** prefix + number + suffix */
    public static String f(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
