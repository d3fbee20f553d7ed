/*
 * Draws the send button's inner icon from four captured booleans, checked in a fixed order.
 * loading wins over recording, which wins over saveMode. Example: loading and recording both true
 * draw only the E2_2.a element.
 */
package app.chat.ui;

import O.E2_2;
import O.s1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SendButtonContent extends Lambda implements Function2 {
    public final boolean loading;
    public final boolean recording;
    public final boolean saveMode;
    public final boolean secondaryColor;

    public SendButtonContent(boolean loading, boolean recording, boolean saveMode, boolean secondaryColor) {
        super(2);
        this.loading = loading;
        this.recording = recording;
        this.saveMode = saveMode;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S.p_2 composer = (S.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Example: flags 2 gives 2 after masking with 11, and if composer.z() is also true only
        // composer.N() runs.
        if ((intValue & 11) == 2 && composer.z()) {
            composer.N();
        } else if (this.loading) {
            composer.S(-74242898);
            E2_2.a(androidx.compose.foundation.layout.c_2.i(e0.l_2.q, 20), 0L, 2, 0L, 0, composer, 390, 26);
            composer.q(false);
        } else if (this.recording) {
            composer.S(-74111551);
            // The recording state always uses colour field a, whatever secondaryColor holds.
            s1_2.a(o7.a_2.z(), "Записать голосовое", null, ((O.M) composer.k(O.O_2.a)).a, composer, 48, 4);
            composer.q(false);
        } else {
            composer.S(-73883608);
            boolean saveMode = this.saveMode;
            // saveMode picks both the icon and the label together. Example: true gives "Сохранить"
            // with P7.d_2.h0(), false gives "Отправить" with u0.d_2.H().
            r0.e_2 icon = saveMode ? P7.d_2.h0() : u0.d_2.H();
            String label = saveMode ? "Сохранить" : "Отправить";
            long tint;
            // The tint comes from colour field a when secondaryColor is true and from field s_3
            // otherwise. Each choice sits in its own keyed group.
            if (this.secondaryColor) {
                composer.S(274719405);
                tint = ((O.M) composer.k(O.O_2.a)).a;
                composer.q(false);
            } else {
                composer.S(274721302);
                tint = ((O.M) composer.k(O.O_2.a)).s_3;
                composer.q(false);
            }
            s1_2.a(icon, label, null, tint, composer, 0, 4);
            composer.q(false);
        }
        return Unit.INSTANCE;
    }
}
