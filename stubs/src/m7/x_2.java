package m7;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's {@code Reflection} under its shortened name. */
public final class x_2 {
    private x_2() {}

    /** getOrCreateKotlinClass */
    public static KClass<?> a(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
