package L0;

import androidx.compose.ui.text.TextStyle;

/** TextStyle under its shortened name. */
public final class I_2 extends adapter.W {
    public I_2(TextStyle real) {
        super(real);
    }
}
