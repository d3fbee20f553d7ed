package l0;

import androidx.compose.ui.graphics.RectangleShapeKt;

/** RectangleShapeKt under its shortened name. */
public final class K_2 {
    /** RectangleShape */
    public static final I5.c_2 a = new I5.c_2(RectangleShapeKt.getRectangleShape());

    private K_2() {
    }
}
