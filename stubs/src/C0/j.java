package C0;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion under its shortened name: only the members that are called. */
public final class j {
    private static final ComposeUiNode.Companion N = ComposeUiNode.Companion;
    /** Constructor */
    public static final i_2 b = new i_2(N.getConstructor());
    /** SetModifier */
    public static final h_2 d = new h_2(N.getSetModifier());
    /** SetResolvedCompositionLocals */
    public static final h_2 e = new h_2(N.getSetResolvedCompositionLocals());
    /** SetMeasurePolicy */
    public static final h_2 f = new h_2(N.getSetMeasurePolicy());
    /** SetCompositeKeyHash */
    public static final h_2 g = new h_2(N.getSetCompositeKeyHash());

    private j() {
    }
}
