package coroutine.context;

import kotlin.coroutines.Continuation;

/** Kotlin's {@code Continuation} under a made-up name. */
public interface d_2 extends Continuation<Object> {

    /**
     * The continuation seen under this name: itself, or one that hands every call on to it (made as
     * a d7.d_2, the other name of this type, so that code of either name can take it).
     */
    static d_2 of(Continuation<?> continuation) {
        return d7.d_2.of(continuation);
    }
}
