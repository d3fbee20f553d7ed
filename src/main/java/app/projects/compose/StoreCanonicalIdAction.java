/*
 * Coroutine body that stores a new Pair of key and canonical id in
 * CurrentProjectHolder.lastMapping. Its g builds a fresh instance through create with the given
 * continuation and calls invokeSuspend at once, so the store happens before g returns.
 */
package app.projects.compose;

import state.CurrentProjectHolder;

public final class StoreCanonicalIdAction extends f7.i_2 implements l7.e_2 {
    public final String canonicalId;

    public final String key;

    public StoreCanonicalIdAction(String key, String canonicalId, d7.d_2 continuation) {
        super(2, continuation);
        this.key = key;
        this.canonicalId = canonicalId;
    }

    @Override
    public final d7.d_2 create(Object obj, d7.d_2 continuation) {
        return new StoreCanonicalIdAction(this.key, this.canonicalId, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        StoreCanonicalIdAction action = (StoreCanonicalIdAction) create((kotlinx.coroutines.CoroutineScope) obj, (d7.d_2) obj2);
        Z6.o_2 unit = Z6.o_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Q1.H_2.R(obj);
        String key = this.key;
        m7.k.f(key, "key");
        String canonicalId = this.canonicalId;
        m7.k.f(canonicalId, "canonicalId");
        // Each call stores a new Pair object built from this instance's two strings.
        CurrentProjectHolder.lastMapping.set(new kotlin.Pair(key, canonicalId));
        return Z6.o_2.a;
    }
}
