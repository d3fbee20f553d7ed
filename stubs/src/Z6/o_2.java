package Z6;

import kotlin.Unit;

/** Kotlin's {@code Unit} under its shortened name. */
public final class o_2 {
    /** Unit itself would not fit the code's {@code o_2} variables; this stands for it. */
    public static final o_2 a = new o_2();

    private o_2() {}

    @Override
    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
