/*
 * Captures the five arguments of one imageThumbnail call in final fields, so that a composer can
 * replay that exact call later through g. The constructor passes arity 2 to m7.l_2, and no field
 * changes after construction.
 */
package app.chat.ui;

import S.p_2;
import Z6.o_2;

public final class ContentLambda extends m7.l_2 implements l7.e_2 {
    public final Comparable image;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final l7.a_2 onClick;
    public final int changed;

    public ContentLambda(Comparable image, boolean primaryFlag, boolean secondaryFlag, l7.a_2 onClick, int changed) {
        super(2);
        this.image = image;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.onClick = onClick;
        this.changed = changed;
    }

    // Re-runs the thumbnail with the stored arguments when its scope is recomposed.
    @Override
    public final Object g(Object composer, Object flags) {
        p_2 composer2 = (p_2) composer;
        ((Number) flags).intValue();
        // Bit 0 of the stored mask is forced on before S.d_2.V converts it, so 4 becomes 5 and 5
        // stays 5.
        ChatMessageViewsKt.imageThumbnail(this.image, this.primaryFlag, this.secondaryFlag, this.onClick, composer2, S.d_2.V(this.changed | 1));
        return o_2.a;
    }
}
