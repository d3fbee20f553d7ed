package l7;

/** Kotlin's {@code Function0} under its shortened name ({@code b()} = invoke). */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
