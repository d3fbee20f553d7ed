/*
 * Delegates its coroutine context to the wrapped scope; of() returns an existing wrapper
 * unchanged.
 */
package B7;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A real CoroutineScope seen under its shortened name (kotlinx ContextScope). */
public final class e_2 extends adapter.W implements CoroutineScope {
    public e_2(CoroutineScope real) {
        super(real);
    }

    public static e_2 of(CoroutineScope scope) {
        return scope instanceof e_2 ? (e_2) scope : new e_2(scope);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return ((CoroutineScope) real).getCoroutineContext();
    }
}
