/*
 * Composes the project details top bar through O.t_2.b from three parts: a title built from
 * projectState, a BackNavigationIcon that runs onBack, and ProjectTopBarActions. Each part passes
 * through a0.f_2.b with its own fixed integer and the current composer. The fields are
 * Object-typed, but the only constructor takes exactly the types that g casts them back to, so
 * those casts hold.
 */
package projectui;

import app.chat.ui.ProjectTopBarActions;

import com.solbelia.app.chat.ui.BackNavigationIcon;

import H6.d0_2;

import S.Y_2;

import android.content.Context;

/**
 * The project details top bar (variant 0 of app.projects.compose.ProjectScaffoldLambda, moved here
 * under the name its caller uses): title, back navigation and the actions.
 */
public final class ProjectTopBarLambda extends m7.l_2 implements l7.e_2 {
    public final int variant;
    public final Object projectState;
    public final Object onBack;
    public final Object context;
    public final Object projectId;
    public final Object dialogError;
    public final Object dialogVisible;

    /**
     * Variant 0 layout. projectState is read by both the title and the history content. onBack
     * goes to the navigation icon. context, projectId, dialogError and dialogVisible go to
     * ProjectTopBarActions in that order.
     */
    public ProjectTopBarLambda(Y_2 projectState, l7.a_2 onBack, Context context, String projectId, Y_2 dialogError, Y_2 dialogVisible) {
        super(2);
        this.variant = 0;
        this.projectState = projectState;
        this.onBack = onBack;
        this.context = context;
        this.projectId = projectId;
        this.dialogError = dialogError;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        S.p_2 composer = (S.p_2) obj;
        // Mask 11 keeps bits 0, 1 and 3. The body is skipped only when just bit 1 is set
        // and composer.z() holds. For example, 2 & 11 = 2 may skip, but 3 & 11 = 3 always
        // runs.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.z()) {
            composer.N();
            return Z6.o_2.a;
        }
        // The same projectState object feeds both the title lambda and ProjectTopBarActions, so
        // both read one state.
        Y_2 projectState = (Y_2) this.projectState;
        a0.a_2 title = a0.f_2.b(-1584135535, new d0_2(projectState, 8), composer);
        l7.a_2 onBack = (l7.a_2) this.onBack;
        // onBack is cast to Function0 for BackNavigationIcon; the title, the icon and the actions
        // fill the first, third and fourth arguments of O.t_2.b, and the remaining arguments are
        // fixed values.
        O.t_2.b(title, null, a0.f_2.b(630248083, new BackNavigationIcon((kotlin.jvm.functions.Function0) onBack), composer), a0.f_2.b(1687926332, new ProjectTopBarActions(projectState, (Context) this.context, (String) this.projectId, (Y_2) this.dialogError, (Y_2) this.dialogVisible), composer), 0.0f, null, null, composer, 3462, 242);
        return Z6.o_2.a;
    }
}
