package e0;

import androidx.compose.ui.Alignment;

/** Alignment.Vertical under its shortened name. */
public final class f_2 extends adapter.W {
    public f_2(Alignment.Vertical real) {
        super(real);
    }
}
