package app.projects.compose;

import app.util.MediaUtils;

/**
 * Both kinds make the same IconTextRow call with the stored flags ORed with 1, so a change to one
 * branch should be made in the other too.
 */
public class LabeledIconContent extends m7.l_2 implements l7.e_2 {
    public final r0.e_2 icon;
    public final String title;

    public final String subtitle;

    public final int changedFlags;

    public final int $kind;

    public LabeledIconContent(r0.e_2 icon, String title, String subtitle, int changedFlags, int kind) {
        super(2);
        this.$kind = kind;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                S.p_2 composer = (S.p_2) obj;
                ((Number) obj2).intValue();
                // changedFlags is captured at construction, so each call replays those flags
                // rather than fresh ones.
                MediaUtils.IconTextRow(this.icon, this.title, this.subtitle, composer, S.d_2.V(this.changedFlags | 1));
                return Z6.o_2.a;
            default:
                S.p_2 composer2 = (S.p_2) obj;
                ((Number) obj2).intValue();
                MediaUtils.IconTextRow(this.icon, this.title, this.subtitle, composer2, S.d_2.V(this.changedFlags | 1));
                return Z6.o_2.a;
        }
    }
}
