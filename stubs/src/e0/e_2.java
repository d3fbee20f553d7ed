package e0;

import androidx.compose.ui.Alignment;

/** Alignment.Horizontal under its shortened name. */
public final class e_2 extends adapter.W {
    public e_2(Alignment.Horizontal real) {
        super(real);
    }
}
