package Z6;

/** Kotlin's {@code Pair} under its shortened name (q = first, r = second). */
public final class i_2 {
    /**
     * There is no equals, hashCode or toString here, unlike Kotlin's Pair, which is a data class.
     */
    public final Object q;
    public final Object r;

    public i_2(Object first, Object second) {
        q = first;
        r = second;
    }
}
