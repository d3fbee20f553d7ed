package r0;

import androidx.compose.ui.graphics.vector.PathNode;

/**
 * A relative arc R8 specialised for the one place that makes it: the camera lens of
 * Filled.PhotoCamera, arcToRelative(3.2, 3.2, 0, true, true, dx, 0) in the library icon.
 */
public final class n_2 extends adapter.W {
    public n_2(float dx) {
        super(new PathNode.RelativeArcTo(3.2f, 3.2f, 0f, true, true, dx, 0f));
    }
}
