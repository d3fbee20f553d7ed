package r0;

import androidx.compose.ui.graphics.vector.PathNode;

/** PathNode.MoveTo under its shortened name. */
public final class l_2 extends adapter.W {
    public l_2(float x, float y) {
        super(new PathNode.MoveTo(x, y));
    }
}
