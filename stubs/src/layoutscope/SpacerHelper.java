package layoutscope;

/** Spacer under the name some compiled files use: {@link z.e_2#a} with the real composer. */
public final class SpacerHelper {
    private SpacerHelper() {
    }

    public static void spacer(runtime.GroupComposer composer, e0.o_2 modifier) {
        z.e_2.a(composer, modifier);
    }
}
