package S;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.RememberObserver;

import kotlinx.coroutines.CoroutineScope;

/**
 * CompositionScopedCoroutineScopeCanceller (what rememberCoroutineScope remembers) under its
 * shortened name; {@link #q} is its scope.
 */
public final class x_2 implements RememberObserver {
    public final B7.e_2 q;
    private final CompositionScopedCoroutineScopeCanceller real;

    public x_2(B7.e_2 scope) {
        this.q = scope;
        this.real = new CompositionScopedCoroutineScopeCanceller((CoroutineScope) scope.real);
    }

    @Override
    public void onRemembered() {
        real.onRemembered();
    }

    @Override
    public void onForgotten() {
        real.onForgotten();
    }

    @Override
    public void onAbandoned() {
        real.onAbandoned();
    }
}
