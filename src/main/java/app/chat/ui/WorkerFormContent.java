package app.chat.ui;

import O.I1_2;

import androidx.compose.ui.Modifier;

import app.projects.compose.TextStyles;

/**
 * One class serves several composable bodies, and `variant` picks which one `g` runs. Each
 * constructor fixes which of the four fields holds what, so a field's type depends on the variant.
 * Variant 3 is the project form's main fields; variants 0 and 1 (the new-worker dialog) are
 * WorkerDialogLambda, and the library variants R8 merged in (2 and above) are left out.
 */
public final class WorkerFormContent extends m7.l_2 implements l7.e_2 {
    public final int variant;
    public final Object state;
    public final Object owner;
    public final Object content;
    public final Object extra;

    /**
     * Builds variant 3: the four fields edited by variant 3, in the order it reads them (state,
     * content, owner, extra).
     */
    public WorkerFormContent(S.Y_2 firstField, S.Y_2 secondField, S.Y_2 thirdField, S.Y_2 fourthField) {
        super(2);
        this.variant = 3;
        this.state = firstField;
        this.content = secondField;
        this.owner = thirdField;
        this.extra = fourthField;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        switch (variant) {
            case 3:
                // Four text fields, each reading and writing one state. The order is state,
                // content, owner, extra, matching the four-field constructor.
                S.p_2 composer4 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer4.z()) {
                    composer4.N();
                } else {
                    S.Y_2 mutableState3 = (S.Y_2) this.state;
                    String str = (String) mutableState3.getValue();
                    Modifier fillElement = androidx.compose.foundation.layout.c_2.a;
                    composer4.S(958594931);
                    Object rememberedValue4 = composer4.I();
                    S.S_2 composerEmpty3 = S.l_2.a;
                    // The cache is keyed only on the empty sentinel, with no change check. The
                    // first callback, bound to the first state object, is kept for every later
                    // composition.
                    if (rememberedValue4 == composerEmpty3) {
                        // The tags 13 to 16 tell the four D0.Z_2 callbacks apart. Each field must
                        // keep its own tag.
                        rememberedValue4 = new D0.Z_2(mutableState3, 13);
                        composer4.c0(rememberedValue4);
                    }
                    // Each S(...) in this branch is closed by the q(false) after its cache block,
                    // so every pair has to stay together.
                    composer4.q(false);
                    O.v2.b(str, (l7.c_2) rememberedValue4, fillElement, false, false, null, TextStyles.secondaryStyle, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer4, 1573296, 12582912, 0, 8257464);
                    S.Y_2 mutableState4 = (S.Y_2) this.content;
                    String str2 = (String) mutableState4.getValue();
                    composer4.S(958604313);
                    Object rememberedValue5 = composer4.I();
                    if (rememberedValue5 == composerEmpty3) {
                        rememberedValue5 = new D0.Z_2(mutableState4, 14);
                        composer4.c0(rememberedValue5);
                    }
                    composer4.q(false);
                    O.v2.b(str2, (l7.c_2) rememberedValue5, fillElement, false, false, null, TextStyles.titleStyle, null, null, null, null, null, null, false, null, null, null, false, 0, 3, null, null, null, composer4, 1573296, 805306368, 0, 7864248);
                    S.Y_2 mutableState5 = (S.Y_2) this.owner;
                    String str3 = (String) mutableState5.getValue();
                    composer4.S(958613492);
                    Object rememberedValue6 = composer4.I();
                    if (rememberedValue6 == composerEmpty3) {
                        rememberedValue6 = new D0.Z_2(mutableState5, 15);
                        composer4.c0(rememberedValue6);
                    }
                    composer4.q(false);
                    O.v2.b(str3, (l7.c_2) rememberedValue6, fillElement, false, false, null, TextStyles.subtitleStyle, TextStyles.captionStyle, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer4, 14156208, 12582912, 0, 8257336);
                    S.Y_2 mutableState6 = (S.Y_2) this.extra;
                    String str4 = (String) mutableState6.getValue();
                    composer4.S(958624857);
                    Object rememberedValue7 = composer4.I();
                    if (rememberedValue7 == composerEmpty3) {
                        rememberedValue7 = new D0.Z_2(mutableState6, 16);
                        composer4.c0(rememberedValue7);
                    }
                    composer4.q(false);
                    O.v2.b(str4, (l7.c_2) rememberedValue7, fillElement, false, false, null, TextStyles.labelStyle, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer4, 1573296, 12582912, 0, 8257464);
                }
                return Z6.o_2.a;
            default:
                throw new IllegalStateException("variant " + variant);
        }
    }

}
