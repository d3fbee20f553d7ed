package runtime;

import androidx.compose.runtime.Composer;

/**
 * The Composer under the name some compiled files use, with their member names (isSkipping,
 * startGroup, endGroup); it is a {@link S.p_2}, whose real composer the adapters it is handed to
 * use. rememberedValue() reports Composer.Empty as {@link ComposerEmpty#EMPTY}, as those files
 * compare it.
 */
public final class GroupComposer extends S.p_2 {
    private GroupComposer(Composer real) {
        super(real);
    }

    /** The composer a real caller passes, seen under this name. */
    public static GroupComposer of(Object composer) {
        if (composer instanceof GroupComposer) return (GroupComposer) composer;
        return new GroupComposer(composer instanceof S.p_2 ? ((S.p_2) composer).real : (Composer) composer);
    }

    public boolean isSkipping() {
        return z();
    }

    /** startReplaceGroup */
    public void startGroup(int key) {
        S(key);
    }

    /** endReplaceGroup, or endNode when {@code node} */
    public void endGroup(boolean node) {
        q(node);
    }

    @Override
    public Object rememberedValue() {
        Object value = real.rememberedValue();
        return value == Composer.Companion.getEmpty() ? ComposerEmpty.EMPTY : value;
    }
}
