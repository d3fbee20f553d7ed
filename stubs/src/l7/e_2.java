package l7;

import kotlin.jvm.functions.Function2;

/** Kotlin's {@code Function2} under its shortened name ({@code g(a, b)} = invoke). */
public interface e_2 extends Function2<Object, Object, Object> {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(first, second);
    }
}
