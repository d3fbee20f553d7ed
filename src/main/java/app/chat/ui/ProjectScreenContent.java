/*
 * Draws one of three composable bodies chosen by variant, each built around the same state field.
 * Variants 4 and 5 show the state's String in a full-width O.v2.b field. Each uses a D0.Z_2 change
 * callback wrapping the state, with index 19 or 22, and the primary or footer text style. Variant
 * 6 gives an A.o_2 wrapping the state, with index 16, to I1_2.j with the menu style. Any other
 * variant throws.
 */
package app.chat.ui;

import O.A3_2;
import O.B3_2;
import O.I1_2;
import O.x3_2;

import androidx.compose.ui.Modifier;

import com.solbelia.app.projects.data.db.ProjectEntity;
import com.solbelia.app.projects.data.db.ProjectWithRelations;

import app.projects.compose.TextStyles;

/**
 * Two-argument bodies selected by `variant`, all driven by the single `state` field: the project
 * form's company (4) and referrer (5) fields and its date picker's dismiss button (6). Kinds 0 to 2
 * (the new-worker dialog) are WorkerDialogContent; the library kinds R8 merged in (3, 9, 10 and
 * above) are left out.
 */
public final class ProjectScreenContent extends m7.l_2 implements l7.e_2 {
    public final int variant;
    /**
     * Variants 4 and 5 read this as a String through getValue. All three variants hand the whole
     * object to the callback they build.
     */
    public final S.Y_2 state;

    public ProjectScreenContent(S.Y_2 state, int variant) {
        super(2);
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        switch (this.variant) {
            case 4:
                S.p_2 composer6 = (S.p_2) p1;
                // Skipping happens only when the flags masked with 11 equal 2 and composer6.z() is
                // true. Flags 2 and 6 both mask to 2, so composer6.z() decides; flags 3 mask to 3
                // and always draw.
                if ((((Number) p2).intValue() & 11) == 2 && composer6.z()) {
                    composer6.N();
                } else {
                    String company = (String) this.state.getValue();
                    Modifier fillElement = androidx.compose.foundation.layout.c_2.a;
                    composer6.S(958674005);
                    // The D0.Z_2 is created only when I() returns the S.l_2.a sentinel, and is
                    // then passed to c0. Otherwise whatever I() returned is reused as the
                    // callback.
                    Object onCompanyChange = composer6.I();
                    if (onCompanyChange == S.l_2.a) {
                        onCompanyChange = new D0.Z_2(this.state, 19);
                        composer6.c0(onCompanyChange);
                    }
                    composer6.q(false);
                    O.v2.b(company, (l7.c_2) onCompanyChange, fillElement, false, false, null, TextStyles.primaryStyle, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer6, 1573296, 12582912, 0, 8257464);
                }
                return Z6.o_2.a;
            case 5:
                S.p_2 composer7 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer7.z()) {
                    composer7.N();
                } else {
                    String referrer = (String) this.state.getValue();
                    Modifier fillElement = androidx.compose.foundation.layout.c_2.a;
                    composer7.S(958710838);
                    Object onReferrerChange = composer7.I();
                    if (onReferrerChange == S.l_2.a) {
                        onReferrerChange = new D0.Z_2(this.state, 22);
                        composer7.c0(onReferrerChange);
                    }
                    composer7.q(false);
                    // This is the same call as in variant 4, except that the callback was built
                    // with index 22 and the footer style replaces the primary one.
                    O.v2.b(referrer, (l7.c_2) onReferrerChange, fillElement, false, false, null, TextStyles.footerStyle, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer7, 1573296, 12582912, 0, 8257464);
                }
                return Z6.o_2.a;
            case 6:
                S.p_2 composer8 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer8.z()) {
                    composer8.N();
                } else {
                    composer8.S(958945725);
                    Object onDismiss = composer8.I();
                    if (onDismiss == S.l_2.a) {
                        // Unlike the field variants, the object built here is an A.o_2 and is cast
                        // to l7.a_2 rather than l7.c_2.
                        onDismiss = new A.o_2(this.state, 16);
                        composer8.c0(onDismiss);
                    }
                    composer8.q(false);
                    I1_2.j((l7.a_2) onDismiss, null, false, null, null, null, null, null, null, TextStyles.menuStyle, composer8, 805306374, 510);
                }
                return Z6.o_2.a;
            // Kinds 7 and 8 (project delete dialog text, project title) are H6.d0_2.
            default:
                // Only 4, 5 and 6 are handled. A value such as 3 ends here with the message
                // "variant 3".
                throw new IllegalStateException("variant " + this.variant);
        }
    }
}
