package C0;

/** A node property setter (ComposeUiNode.SetModifier and the like) under its shortened name. */
public final class h_2 extends adapter.W {
    public h_2(kotlin.jvm.functions.Function2<?, ?, ?> real) {
        super(real);
    }
}
