/*
 * Runs StatusLabel as a two-argument composable body. g takes the composer and the changed flags
 * and shows the stored status unless the changed check skips it.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;

/** Status chip contents; kind 7 is the project's status on its detail screen. */
public final class StatusLabelLambda extends m7.l_2 implements l7.e_2 {
    public final String status;
    public final int kind;

    public StatusLabelLambda(String status, int kind) {
        super(2);
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        S.p_2 composer = (S.p_2) obj;
        // For example, obj2 of 2 masks to 2 and, with composer.z() true, skips the label, while 0
        // or 3 always draws it.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.z()) {
            composer.N();
        } else {
            StatusLabelKt.StatusLabel(this.status, (Composer) composer, 0);
        }
        return Z6.o_2.a;
    }
}
