/*
 * Two composable bodies selected by variant share one state field whose type differs: a nullable
 * String for 7 and a ProjectWithRelations for 8. Both call N instead of drawing when the masked
 * changed value is 2 and composer.z() returns true. Variant 7 sets up a column through W and the
 * C0.j blocks, then shows a fixed text and, when the state holds one, the state text. Variant 8
 * shows one title chosen from the project.
 */
package H6;

import O.A3_2;
import O.B3_2;
import O.x3_2;

import com.solbelia.app.projects.data.db.ProjectEntity;
import com.solbelia.app.projects.data.db.ProjectWithRelations;

/**
 * Kinds 7 and 8 of app.chat.ui.ProjectScreenContent, moved here under the name the project
 * details screen uses: 7 is the delete dialog text (with the error, if any), 8 the top bar title.
 */
public final class d0_2 extends m7.l_2 implements l7.e_2 {
    public final int variant;
    public final S.Y_2 state;

    /**
     * The constructor takes the state before the variant, the reverse of the field order, so
     * callers pass (state, variant).
     */
    public d0_2(S.Y_2 state, int i) {
        super(2);
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        switch (this.variant) {
            case 7:
                S.p_2 composer9 = (S.p_2) p1;
                // changed & 11 keeps bits 0, 1 and 3, so 2 and 6 both give 2 and can take the N
                // branch, while 3 and 10 always draw.
                if ((((Number) p2).intValue() & 11) == 2 && composer9.z()) {
                    composer9.N();
                } else {
                    z.u_2 columnPolicy = z.t_2.a(z.m_2.c, e0.b_2.C, composer9, 0);
                    // P is read before W, and this value is the one the check below compares with
                    // I() and hands to s.a_2.k.
                    int compoundKey2 = composer9.P;
                    S.i0_2 localMap2 = composer9.m();
                    e0.o_2 materialized2 = e0.a_2.d(composer9, e0.l_2.q);
                    C0.k.a.getClass();
                    C0.i_2 setBlock2 = C0.j.b;
                    composer9.W();
                    if (composer9.O) {
                        composer9.l(setBlock2);
                    } else {
                        composer9.f0();
                    }
                    S.d_2.R(composer9, columnPolicy, C0.j.f);
                    S.d_2.R(composer9, localMap2, C0.j.e);
                    C0.h_2 updateBlock6 = C0.j.g;
                    if (composer9.O || !m7.k.a(composer9.I(), Integer.valueOf(compoundKey2))) {
                        s.a_2.k(compoundKey2, composer9, compoundKey2, updateBlock6);
                    }
                    S.d_2.R(composer9, materialized2, C0.j.d);
                    x3_2.b("Проект будет удалён без возможности восстановления.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                    String str4 = (String) this.state.getValue();
                    // The group wraps the null check so the S/q pair stays balanced whether or not
                    // the second text is shown.
                    composer9.S(776743131);
                    if (str4 != null) {
                        z.e_2.a(composer9, androidx.compose.foundation.layout.c_2.b(e0.l_2.q, 8));
                        // The extra text appears only when the state is non-null, after an 8
                        // spacer, with the color and style taken from composition locals.
                        x3_2.b(str4, null, ((O.M) composer9.k(O.O_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((A3_2) composer9.k(B3_2.a)).o, composer9, 0, 0, 65530);
                    }
                    // This q(false) pairs with S(776743131) and the q(true) after it with the
                    // column's W, in the reverse of the order they were opened.
                    composer9.q(false);
                    composer9.q(true);
                }
                return Z6.o_2.a;
            case 8:
                S.p_2 composer10 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer10.z()) {
                    composer10.N();
                } else {
                    // Here the state must hold a ProjectWithRelations or null; handing this
                    // variant the String state of variant 7 would throw ClassCastException.
                    ProjectWithRelations projectWithRelations = (ProjectWithRelations) this.state.getValue();
                    // The fallback title is used when the project, its entity or its title is
                    // null, or when u7.g.y holds for the title.
                    String title = "Проект";
                    if (projectWithRelations != null) {
                        ProjectEntity project = projectWithRelations.getProject();
                        if (project != null) {
                            String projectTitle = project.getTitle();
                            if (projectTitle != null && !u7.g.y(projectTitle)) {
                                title = projectTitle;
                            }
                        }
                    }
                    x3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                }
                return Z6.o_2.a;
            default:
                // Unlike the other kind switches here, an unknown variant throws
                // IllegalArgumentException.
                throw new IllegalArgumentException("variant " + this.variant);
        }
    }
}
