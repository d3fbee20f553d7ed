/*
 * Draws one of three toolbar pieces, selected by kind. Each branch has its own early-out check.
 * compact means something different in each branch. Kind 0 shows an E2_2.a element of size 20 or
 * an attach icon. Kind 1 shows an E2_2.a element of size 16 or a z.e_2.a call of size 0. Any other
 * kind shows a title text.
 */
package app.chat.ui;

import O.E2_2;
import O.s1_2;
import O.x3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ToolbarActionContent extends Lambda implements Function2 {
    public final int kind;
    public final boolean compact;

    public ToolbarActionContent(int kind, boolean compact) {
        super(2);
        this.kind = kind;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S.p_2 composer = (S.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // Example: flags 2 masked with 11 gives 2, and if composer.z() is also true only
                // composer.N() runs.
                if ((changed & 11) == 2 && composer.z()) {
                    composer.N();
                } else if (this.compact) {
                    composer.S(-75507450);
                    E2_2.a(androidx.compose.foundation.layout.c_2.i(e0.l_2.q, 20), 0L, 2, 0L, 0, composer, 390, 26);
                    composer.q(false);
                } else {
                    composer.S(-75380319);
                    // The attach icon is tinted with colour field s_3 and labelled "Прикрепить".
                    s1_2.a(A3.f_2.r(), "Прикрепить", null, ((O.M) composer.k(O.O_2.a)).s_3, composer, 48, 4);
                    composer.q(false);
                }
                return Unit.INSTANCE;
            case 1:
                if ((changed & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    e0.l_2 dimens = e0.l_2.q;
                    if (this.compact) {
                        composer.S(-86483636);
                        E2_2.a(androidx.compose.foundation.layout.c_2.i(dimens, 16), 0L, 2, 0L, 0, composer, 390, 26);
                        composer.q(false);
                    } else {
                        composer.S(-86370145);
                        // When not compact, a z.e_2.a call of size 0 is emitted in place of the
                        // element of size 16.
                        z.e_2.a(composer, androidx.compose.foundation.layout.c_2.i(dimens, 0));
                        composer.q(false);
                    }
                }
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 ends up here, not only 2.
            default:
                if ((changed & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // compact selects the title: "Редактировать проект" when true, "Новый проект"
                    // otherwise. Colour and style are left at their defaults (0L and null).
                    x3_2.b(this.compact ? "Редактировать проект" : "Новый проект", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
