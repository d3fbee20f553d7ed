package C0;

/** A node factory (ComposeUiNode.Constructor) under its shortened name. */
public final class i_2 extends adapter.W {
    public i_2(kotlin.jvm.functions.Function0<?> real) {
        super(real);
    }
}
