/*
 * Holds a content function and a kind code, and its two-argument g renders one of nine branches
 * around that content against the composer it is given. Every branch first tests the changed flags
 * and composer.z(); when that test fails, it calls composer.N() and renders nothing. Cases 3 and 7
 * build a fresh ChatContentLambda with kind 2 or 6 and the same content, so one call can run this
 * class twice, once nested. g returns Z6.o_2.a on every path.
 */
package app.chat.ui;

import app.projects.compose.CaptionTextStyles;
import app.projects.compose.FieldTextStyles;
import app.projects.compose.TextStyles;

/**
 * kind picks the body. Cases 0–2 and 4–6 pass content to O.I1_2.g with a different
 * style object. Cases 3 and 7 wrap cases 2 and 6 in O.t_2.b. Any other value, 8 included, calls
 * O.p1_2.a.
 */
public final class ChatContentLambda extends m7.l_2 implements l7.e_2 {
    /**
     * Passed as the first argument in every branch, and copied into the nested instance that cases
     * 3 and 7 create.
     */
    public final l7.a_2 content;
    /**
     * Set once in the constructor; only 0 to 7 have their own case, and every other value falls to
     * default.
     */
    public final int kind;

    public ChatContentLambda(l7.a_2 function0, int kind) {
        super(2);
        this.kind = kind;
        this.content = function0;
    }

    @Override
    public final Object g(Object composerObj, Object changedObj) {
        a0.a_2 function2;
        // Both casts throw ClassCastException if the caller passes anything but an S.p_2 and a
        // Number.
        S.p_2 composer = (S.p_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        switch (this.kind) {
            case 0:
                // The body runs when (changed & 11) != 2 or composer.z() is false; for example
                // changed 3 gives 3 & 11 = 3 and renders, while changed 2 gives 2 and leaves the
                // choice to composer.z().
                if ((changed & 11) != 2 || !composer.z()) {
                    function2 = ChatComposables.a;
                    O.I1_2.g(this.content, null, false, null, null, function2, composer, 196608, 30);
                } else {
                    composer.N();
                }
                break;
            case 1:
                if ((changed & 11) != 2 || !composer.z()) {
                    function2 = ChatTextStyles.b;
                    O.I1_2.g(this.content, null, false, null, null, function2, composer, 196608, 30);
                } else {
                    composer.N();
                }
                break;
            case 2:
                if ((changed & 11) != 2 || !composer.z()) {
                    function2 = ChatPalette.b;
                    O.I1_2.g(this.content, null, false, null, null, function2, composer, 196608, 30);
                } else {
                    composer.N();
                }
                break;
            case 3:
                if ((changed & 11) != 2 || !composer.z()) {
                    // A new kind-2 instance is built on each call, passed through a0.f_2.b with a
                    // fixed integer, and placed under ChatPalette.a.
                    O.t_2.b(ChatPalette.a, null, a0.f_2.b(-901532597, new ChatContentLambda(this.content, 2), composer), null, 0.0f, null, null, composer, 390, 250);
                } else {
                    composer.N();
                }
                break;
            case 4:
                if ((changed & 11) != 2 || !composer.z()) {
                    function2 = TextStyles.a;
                    O.I1_2.g(this.content, null, false, null, null, function2, composer, 196608, 30);
                } else {
                    composer.N();
                }
                break;
            case 5:
                if ((changed & 11) != 2 || !composer.z()) {
                    function2 = FieldTextStyles.d;
                    O.I1_2.g(this.content, null, false, null, null, function2, composer, 196608, 30);
                } else {
                    composer.N();
                }
                break;
            case 6:
                if ((changed & 11) != 2 || !composer.z()) {
                    function2 = CaptionTextStyles.b;
                    O.I1_2.g(this.content, null, false, null, null, function2, composer, 196608, 30);
                } else {
                    composer.N();
                }
                break;
            case 7:
                if ((changed & 11) != 2 || !composer.z()) {
                    O.t_2.b(CaptionTextStyles.a, null, a0.f_2.b(1020795810, new ChatContentLambda(this.content, 6), composer), null, 0.0f, null, null, composer, 390, 250);
                } else {
                    composer.N();
                }
                break;
            default:
                if ((changed & 11) != 2 || !composer.z()) {
                    function2 = CaptionTextStyles.c;
                    // Unlike the other styled cases this calls O.p1_2.a, with CaptionTextStyles.c
                    // and its own trailing arguments.
                    O.p1_2.a(this.content, null, null, 0L, 0L, null, null, function2, composer, 12582912, 126);
                } else {
                    composer.N();
                }
                break;
        }
        return Z6.o_2.a;
    }
}
