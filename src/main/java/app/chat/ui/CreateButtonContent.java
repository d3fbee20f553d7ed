/*
 * Holds one piece of state and, depending on variant, either draws the content of a TextButton or
 * forwards calls to a function kept in that state. Variant 0 draws the label "Создать". While
 * P7.m_2.b(state) is true, an E2_2.a element and a 6-unit z.e_2.a item come before the label.
 * Every other variant unwraps its three arguments and passes them on to the stored l7.f_2.
 */
package app.chat.ui;

import O.E2_2;
import O.x3_2;

public final class CreateButtonContent extends m7.l_2 implements l7.f_2 {
    public final int variant;
    public final S.Y_2 state;

    public CreateButtonContent(S.Y_2 mutableState, int variant) {
        super(3);
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object e(Object p1, Object p2, Object p3) {
        switch (variant) {
            case 0:
                z.S_2 receiver = (z.S_2) p1;
                S.p_2 composer = (S.p_2) p2;
                int changed = ((Number) p3).intValue();
                m7.k.f(receiver, "$this$TextButton");
                // Drawing is skipped only when changed & 81 equals 16 and composer.z() is true.
                // For example, changed 18 gives 18 & 81 = 16, so composer.z() decides, while
                // changed 1 gives 1 and always draws.
                if ((changed & 81) != 16 || !composer.z()) {
                    composer.S(-2058346526);
                    if (P7.m_2.b(this.state)) {
                        E2_2.a(androidx.compose.foundation.layout.c_2.i(e0.l_2.q, 16), 0L, 2, 0L, 0, composer, 390, 26);
                        z.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(6));
                    }
                    composer.q(false);
                    x3_2.b("Создать", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.N();
                }
                return Z6.o_2.a;
            default:
                float leadingValue = ((Number) p1).floatValue();
                long offset = ((k0.c_2) p2).a;
                float trailingValue = ((Number) p3).floatValue();
                ((l7.f_2) this.state.getValue()).e(Float.valueOf(leadingValue), new k0.c_2(offset), Float.valueOf(trailingValue));
                return Z6.o_2.a;
        }
    }
}
