package r0;

import androidx.compose.ui.graphics.vector.PathNode;

/**
 * A path node R8 specialised for the one place that makes it: the camera lens of
 * Filled.PhotoCamera, whose second node in the library icon is moveToRelative(-3.2, 0).
 */
public final class r_2 extends adapter.W {
    public r_2(int kind, boolean flag) {
        // kind and flag are ignored.
        super(new PathNode.RelativeMoveTo(-3.2f, 0f));
    }
}
