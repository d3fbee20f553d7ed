package l7;

/** Kotlin's {@code Function0} under its shortened name ({@code b()} = invoke). */
public interface a_2 extends Function0 {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
