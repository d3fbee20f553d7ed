package l7;

/** kotlin.jvm.functions.Function0 under its shortened name; {@code b()} is invoke. */
public interface a_2 extends Function0 {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
