package r0;

/** VectorKt under its shortened name: only the members that are read. */
public final class A_2 {
    /** DefaultFillType (PathFillType.NonZero) */
    public static final int a = 0;

    private A_2() {
    }
}
