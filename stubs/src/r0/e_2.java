package r0;

import androidx.compose.ui.graphics.vector.ImageVector;

/** ImageVector under its shortened name. */
public final class e_2 extends adapter.W {
    public e_2(ImageVector real) {
        super(real);
    }
}
