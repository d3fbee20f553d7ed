package r0;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

/** ImageVector.Builder, as material icons make it, under its shortened name. */
public final class d_2 extends adapter.W {
    public d_2(String name, boolean autoMirror) {
        super(adapter.Ui.iconBuilder(name, autoMirror));
    }

    /** materialPath: adds a path of the nodes with the material icon defaults and the fill. */
    public static void a(d_2 builder, List<?> nodes, int fillType, l0.Q_2 fill) {
        List<PathNode> real = new ArrayList<>(nodes.size());
        for (Object node : nodes) real.add((PathNode) adapter.W.u(node));
        adapter.Ui.addPath((ImageVector.Builder) builder.real, real, fillType, (SolidColor) fill.real);
    }

    /** build */
    public e_2 b() {
        return new e_2(((ImageVector.Builder) real).build());
    }
}
