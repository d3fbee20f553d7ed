package d7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * kotlin.coroutines.Continuation under its shortened name; also seen as coroutine.context.d_2,
 * the name other compiled files use.
 */
public interface d_2 extends coroutine.context.d_2, coroutine.context.Continuation {
    /** A real continuation seen under this name: itself, or one that hands every call on to it. */
    static d_2 of(Continuation<?> real) {
        if (real == null || real instanceof d_2) return (d_2) real;
        @SuppressWarnings("unchecked")
        Continuation<Object> c = (Continuation<Object>) real;
        return new d_2() {
            @Override
            public CoroutineContext getContext() {
                return c.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                c.resumeWith(result);
            }
        };
    }
}
