package app.chat.ui;

import O.A3_2;
import O.B3_2;
import O.I1_2;
import O.p1_2;
import O.x3_2;

import androidx.compose.foundation.layout.FillElement;

import com.solbelia.app.chat.data.dto.CreatedWorkerDto;
import com.solbelia.app.projects.data.db.ProjectEntity;
import com.solbelia.app.projects.data.db.ProjectWithRelations;

import app.projects.compose.TextStyles;

/**
 * Two-argument bodies selected by `variant`, all driven by the single `state` field. Its type
 * depends on the variant.
 */
public final class ProjectScreenContent extends m7.l_2 implements l7.e_2 {
    public final int variant;
    public final S.Y_2 state;

    public ProjectScreenContent(S.Y_2 state, int i) {
        super(2);
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                S.p_2 composer2 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer2.z()) {
                    composer2.N();
                } else {
                    composer2.S(-556390756);
                    Object rememberedValue = composer2.I();
                    if (rememberedValue == S.l_2.a) {
                        rememberedValue = new A.o_2(this.state, 8);
                        composer2.c0(rememberedValue);
                    }
                    l7.a_2 onClick = (l7.a_2) rememberedValue;
                    composer2.q(false);
                    p1_2.a(onClick, null, null, 0L, 0L, null, null, ChatTextStyles.smallPrimary, composer2, 12582918, 126);
                }
                return Z6.o_2.a;
            case 1:
                S.p_2 composer3 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer3.z()) {
                    composer3.N();
                } else {
                    CreatedWorkerDto createdWorkerDto = (CreatedWorkerDto) this.state.getValue();
                    // The title switches to the second text once a CreatedWorkerDto is present.
                    x3_2.b(createdWorkerDto == null ? "Новый исполнитель" : "Аккаунт создан", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return Z6.o_2.a;
            case 2:
                S.p_2 composer4 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer4.z()) {
                    composer4.N();
                } else if (!u7.g.y((CharSequence) this.state.getValue())) {
                    x3_2.b((String) this.state.getValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return Z6.o_2.a;
            case 3:
                S.p_2 composer5 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer5.z()) {
                    composer5.N();
                } else {
                    // A box whose content is whatever composable the state holds at this moment.
                    e0.o_2 semanticsModifier = J0.m_2.a(e0.l_2.q, false, O.E_2.G);
                    A0.K_2 measurePolicy = z.q_2.e(e0.b_2.q, false);
                    int compoundKey = composer5.P;
                    S.i0_2 localMap = composer5.m();
                    e0.o_2 materialized = e0.a_2.d(composer5, semanticsModifier);
                    C0.k.a.getClass();
                    C0.i_2 setBlock = C0.j.b;
                    composer5.W();
                    if (composer5.O) {
                        composer5.l(setBlock);
                    } else {
                        composer5.f0();
                    }
                    S.d_2.R(composer5, measurePolicy, C0.j.f);
                    S.d_2.R(composer5, localMap, C0.j.e);
                    C0.h_2 updateBlock5 = C0.j.g;
                    if (composer5.O || !m7.k.a(composer5.I(), Integer.valueOf(compoundKey))) {
                        s.a_2.k(compoundKey, composer5, compoundKey, updateBlock5);
                    }
                    S.d_2.R(composer5, materialized, C0.j.d);
                    ((l7.e_2) this.state.getValue()).g(composer5, 0);
                    composer5.q(true);
                }
                return Z6.o_2.a;
            case 4:
                S.p_2 composer6 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer6.z()) {
                    composer6.N();
                } else {
                    String str2 = (String) this.state.getValue();
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    composer6.S(958674005);
                    Object rememberedValue2 = composer6.I();
                    if (rememberedValue2 == S.l_2.a) {
                        // Tags 19 and 22 tell the D0.Z_2 callbacks for these two fields apart. The
                        // cache is never rebuilt once filled.
                        rememberedValue2 = new D0.Z_2(this.state, 19);
                        composer6.c0(rememberedValue2);
                    }
                    composer6.q(false);
                    O.v2.b(str2, (l7.c_2) rememberedValue2, fillElement, false, false, null, TextStyles.primaryStyle, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer6, 1573296, 12582912, 0, 8257464);
                }
                return Z6.o_2.a;
            case 5:
                S.p_2 composer7 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer7.z()) {
                    composer7.N();
                } else {
                    String str3 = (String) this.state.getValue();
                    FillElement fillElement2 = androidx.compose.foundation.layout.c_2.a;
                    composer7.S(958710838);
                    Object rememberedValue3 = composer7.I();
                    if (rememberedValue3 == S.l_2.a) {
                        rememberedValue3 = new D0.Z_2(this.state, 22);
                        composer7.c0(rememberedValue3);
                    }
                    composer7.q(false);
                    O.v2.b(str3, (l7.c_2) rememberedValue3, fillElement2, false, false, null, TextStyles.bodyStyle, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer7, 1573296, 12582912, 0, 8257464);
                }
                return Z6.o_2.a;
            case 6:
                S.p_2 composer8 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer8.z()) {
                    composer8.N();
                } else {
                    composer8.S(958945725);
                    Object rememberedValue4 = composer8.I();
                    if (rememberedValue4 == S.l_2.a) {
                        rememberedValue4 = new A.o_2(this.state, 16);
                        composer8.c0(rememberedValue4);
                    }
                    composer8.q(false);
                    // The third argument is fixed at false for this variant.
                    I1_2.j((l7.a_2) rememberedValue4, null, false, null, null, null, null, null, null, TextStyles.menuStyle, composer8, 805306374, 510);
                }
                return Z6.o_2.a;
            // Kinds 7 and 8 (project delete dialog text, project title) are H6.d0_2.
            case 9:
                S.p_2 composer11 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer11.z()) {
                    composer11.N();
                } else {
                    ((l7.e_2) this.state.getValue()).g(composer11, 0);
                }
                return Z6.o_2.a;
            case 10:
                S.p_2 composer12 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer12.z()) {
                    composer12.N();
                } else {
                    // Wraps variant 9, which invokes the state's composable, in a semantics
                    // modifier. Each variant 10 instance builds a new variant 9 lambda.
                    P7.d_2.f(J0.m_2.a(e0.l_2.q, false, a1.b_2.s), a0.f_2.b(-533674951, new ProjectScreenContent(this.state, 9), composer12), composer12, 48);
                }
                return Z6.o_2.a;
            default:
                S.p_2 composer13 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer13.z()) {
                    composer13.N();
                } else {
                    S.y_2 providedLocal = a1.i_2.a_3;
                    ((l7.e_2) this.state.getValue()).g(composer13, 0);
                }
                return Z6.o_2.a;
        }
    }
}
