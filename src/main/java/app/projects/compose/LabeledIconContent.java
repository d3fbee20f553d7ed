package app.projects.compose;

import app.util.MediaUtils;

/**
 * Both kinds make the same IconTextRow call with the stored flags ORed with 1. They differ only in
 * local names, so a change to one branch should be made in the other too.
 */
public class LabeledIconContent extends m7.l_2 implements l7.e_2 {
    public final r0.e_2 icon;
    public final String title;

    public final String subtitle;

    public final int changedFlags;

    public final int $kind;

    public LabeledIconContent(r0.e_2 imageVector, String str, String str2, int i, int i2) {
        super(2);
        this.$kind = i2;
        this.icon = imageVector;
        this.title = str;
        this.subtitle = str2;
        this.changedFlags = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                S.p_2 composer = (S.p_2) obj;
                ((Number) obj2).intValue();
                r0.e_2 imageVector = this.icon;
                // changedFlags is captured at construction, so each call replays those flags
                // rather than fresh ones.
                int iV = S.d_2.V(this.changedFlags | 1);
                String str = this.title;
                String str2 = this.subtitle;
                MediaUtils.IconTextRow(imageVector, str, str2, composer, iV);
                return Z6.o_2.a;
            default:
                S.p_2 composer2 = (S.p_2) obj;
                ((Number) obj2).intValue();
                r0.e_2 photoIcon = this.icon;
                int attachmentPicker = S.d_2.V(this.changedFlags | 1);
                String photoLabel = this.title;
                String photoName = this.subtitle;
                MediaUtils.IconTextRow(photoIcon, photoLabel, photoName, composer2, attachmentPicker);
                return Z6.o_2.a;
        }
    }
}
