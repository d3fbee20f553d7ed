package S;

import androidx.compose.runtime.CompositionLocalMap;

/** CompositionLocalMap under its shortened name. */
public final class i0_2 extends adapter.W {
    public i0_2(CompositionLocalMap real) {
        super(real);
    }
}
