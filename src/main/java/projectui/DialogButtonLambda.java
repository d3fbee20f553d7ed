/*
 * g composes DeleteDismissButton with busy and visible, casting the composer to Composer, and
 * returns Z6.o_2.a. It calls composer.N() instead only when the second argument masked with 11
 * equals 2 and composer.z() is true: 6 & 11 = 2 may skip, while 7 & 11 = 3 never does.
 */
package projectui;

import androidx.compose.runtime.Composer;

import S.Y_2;

/** Dialog buttons; kind 2 is the delete confirmation's dismiss button. */
public final class DialogButtonLambda extends m7.l_2 implements l7.e_2 {
    public final Y_2 busy;
    public final Y_2 visible;
    public final int kind;

    public DialogButtonLambda(Y_2 busy, Y_2 visible, int kind) {
        super(2);
        this.busy = busy;
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        S.p_2 composer = (S.p_2) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.z()) {
            composer.N();
        } else {
            DeleteDialogButtonsKt.DeleteDismissButton(this.busy, this.visible, (Composer) composer, 0);
        }
        return Z6.o_2.a;
    }
}
