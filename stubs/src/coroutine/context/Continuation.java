package coroutine.context;

/** Kotlin's {@code Continuation} under the made-up name some compiled files use (the others say {@link d_2}). */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    /** A real continuation seen under this name (see d7.d_2#of). */
    static Continuation of(kotlin.coroutines.Continuation<?> continuation) {
        return d7.d_2.of(continuation);
    }
}
