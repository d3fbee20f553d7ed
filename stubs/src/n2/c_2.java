package n2;

import java.util.List;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

/** PathBuilder under its shortened name; {@link #q} is its node list. */
public final class c_2 {
    private final PathBuilder real = new PathBuilder();
    /** nodes */
    public final List<PathNode> q = real.getNodes();

    /** The argument is the arity R8 gave the merged class; a PathBuilder takes none. */
    public c_2(int unused) {
    }

    /** close */
    public void f() {
        real.close();
    }

    /** curveToRelative */
    public void h(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /** horizontalLineTo */
    public void j(float x) {
        real.horizontalLineTo(x);
    }

    /** horizontalLineToRelative */
    public void k(float dx) {
        real.horizontalLineToRelative(dx);
    }

    /** lineTo */
    public void l(float x, float y) {
        real.lineTo(x, y);
    }

    /** lineToRelative */
    public void m(float dx, float dy) {
        real.lineToRelative(dx, dy);
    }

    /** moveTo */
    public void n(float x, float y) {
        real.moveTo(x, y);
    }

    /** reflectiveCurveToRelative */
    public void p(float dx1, float dy1, float dx2, float dy2) {
        real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    /** verticalLineTo */
    public void q(float y) {
        real.verticalLineTo(y);
    }

    /** verticalLineToRelative */
    public void r(float dy) {
        real.verticalLineToRelative(dy);
    }
}
