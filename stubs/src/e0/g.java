package e0;

import androidx.compose.ui.Alignment;

/** Alignment under its shortened name. */
public final class g extends adapter.W {
    public g(Alignment real) {
        super(real);
    }
}
