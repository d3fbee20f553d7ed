package m7;

/** kotlin.jvm.internal.Intrinsics under the name some compiled files use (the others say {@link k}). */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** The short names ({@link k}) that compiled app files also call on this name. */
    public static boolean a(Object first, Object second) {
        return k.a(first, second);
    }

    public static void f(Object value, String name) {
        k.f(value, name);
    }
}
