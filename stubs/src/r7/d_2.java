package r7;

/** Kotlin's IntRange under its shortened name. */
public final class d_2 extends adapter.W {
    public d_2(kotlin.ranges.IntRange real) {
        super(real);
    }
}
