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
    public final Object state;
    public final Object scope;
    public final Object context;
    public final Object content;
    public final Object target;
    public final Object spec;

    /**
     * Variant 0 layout. state is read by both the title and the history content. scope is the
     * function0 handed to ProjectContent. context, content, target and spec go to
     * ProjectTopBarActions in that order.
     */
    public ProjectTopBarLambda(Y_2 mutableState, l7.a_2 function0, Context context, String str, Y_2 mutableState2, Y_2 mutableState3) {
        super(2);
        this.variant = 0;
        this.state = mutableState;
        this.scope = function0;
        this.context = context;
        this.content = str;
        this.target = mutableState2;
        this.spec = mutableState3;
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
        Y_2 mutableState = (Y_2) this.state;
        a0.a_2 title = a0.f_2.b(-1584135535, new d0_2(mutableState, 8), composer);
        l7.a_2 function0 = (l7.a_2) this.scope;
        O.t_2.b(title, null, a0.f_2.b(630248083, new BackNavigationIcon((kotlin.jvm.functions.Function0) function0), composer), a0.f_2.b(1687926332, new ProjectTopBarActions(mutableState, (Context) this.context, (String) this.content, (Y_2) this.target, (Y_2) this.spec), composer), 0.0f, null, null, composer, 3462, 242);
        return Z6.o_2.a;
    }
}
