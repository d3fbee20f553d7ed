package B4;

/** Kotlin's NoWhenBranchMatchedException under its shortened name. */
public final class b_2 extends kotlin.NoWhenBranchMatchedException {
    public b_2(int unused) {
        super();
    }
}
