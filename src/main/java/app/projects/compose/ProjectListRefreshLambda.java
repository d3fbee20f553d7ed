package app.projects.compose;

import app.projects.lambdas.ProjectListContentLambda;

import app.chat.action.RefreshActionLambda;

import app.projects.repository.ProjectRepository;

import S.N0_2;
import S.Y_2;

import z.K_2;

/**
 * The project list body inside a pull-to-refresh box: variant 1 of ProjectDetailsLambda, moved here
 * for the list screen (its caller, the list screen, is not built yet).
 */
public final class ProjectListRefreshLambda extends m7.l_2 implements l7.f_2 {
    public final int variant;
    public final Object refreshState;
    public final Y_2 projectState;
    public final Object timeline;
    public final Object timelineLoading;
    public final Y_2 errorState;
    public final l7.c_2 onOpenChat;

    /**
     * Variant 1 gives the fields other meanings. refreshState holds the sheet state, projectState
     * the refreshing flag, timeline the scope, timelineLoading the repository and errorState the
     * companies state.
     */
    public ProjectListRefreshLambda(Q.r_2 sheetState, Y_2 projectState, B7.e_2 scope, ProjectRepository repository, Y_2 companies, l7.c_2 onChat) {
        super(3);
        this.variant = 1;
        this.refreshState = sheetState;
        this.projectState = projectState;
        this.timeline = scope;
        this.timelineLoading = repository;
        this.errorState = companies;
        this.onOpenChat = onChat;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        Z6.o_2 unit = Z6.o_2.a;
        Object refreshState = this.refreshState;
        l7.c_2 onOpenChat = this.onOpenChat;
        N0_2 errorState = this.errorState;
        Object timelineLoading = this.timelineLoading;
        Object timeline = this.timeline;
        N0_2 projectState = this.projectState;
        // OR-ed into the changed flags when composer.f(padding) returns true; 2 is used otherwise.
        int changedFlag = 4;
        K_2 padding2 = (K_2) obj;
        S.p_2 composer3 = (S.p_2) obj2;
        int iIntValue2 = ((Number) obj3).intValue();
        if ((((iIntValue2 & 14) == 0 ? iIntValue2 | (!composer3.f(padding2) ? 2 : changedFlag) : iIntValue2) & 91) == 18 && composer3.z()) {
            composer3.N();
            return unit;
        }
        // projectState holds the refreshing flag in this variant. A null value throws on
        // unboxing.
        boolean refreshing = (Boolean) projectState.getValue();
        e0.o_2 fillModifier2 = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.b, padding2);
        // Built anew on every pass from the scope, the refreshing state and the
        // repository.
        RefreshActionLambda onRefresh = new RefreshActionLambda((B7.e_2) timeline, projectState, (ProjectRepository) timelineLoading, 17);
        // The list content receives errorState, which is the companies state in this
        // variant, together with onOpenChat.
        a0.a_2 content = a0.f_2.b(-1773833269, new ProjectListContentLambda(2, errorState, onOpenChat), composer3);
        Q.g.a(refreshing, onRefresh, fillModifier2, (Q.r_2) refreshState, null, null, content, composer3, 1572864);
        return unit;
    }
}
