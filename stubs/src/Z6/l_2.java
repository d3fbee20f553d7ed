package Z6;

import kotlin.Result;

/** Kotlin's {@code Result} under its shortened name. */
public final class l_2 {
    private l_2() {}

    /** exceptionOrNull */
    public static Throwable a(Object result) {
        if (result instanceof k) return ((k) result).a;
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
