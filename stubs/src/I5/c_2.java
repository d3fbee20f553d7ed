package I5;

import androidx.compose.ui.graphics.Shape;

/** Shape under its shortened name. */
public final class c_2 extends adapter.W {
    public c_2(Shape real) {
        super(real);
    }
}
