package C0;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode under its shortened name: its Companion, read for class initialisation. */
public final class k {
    public static final ComposeUiNode.Companion a = ComposeUiNode.Companion;

    private k() {
    }
}
