/*
 * A three-argument content lambda that lays the project list out through Q.g.a with the padding
 * applied. Unless e takes the N() path, it reads the refreshing flag and builds a
 * RefreshActionLambda over scope, refreshingState and repository. It also wraps a kind-2
 * ProjectListContentLambda under a fixed key, then passes all of these with pullState to Q.g.a.
 */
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
    /**
     * Always 1, set by the only constructor, and e never reads it.
     */
    public final int variant;
    public final Object pullState;
    public final Y_2 refreshingState;
    public final Object scope;
    public final Object repository;
    public final Y_2 projectsState;
    public final l7.c_2 onOpen;

    public ProjectListRefreshLambda(Q.r_2 pullState, Y_2 refreshingState, B7.e_2 scope, ProjectRepository repository, Y_2 projectsState, l7.c_2 onOpen) {
        super(3);
        this.variant = 1;
        this.pullState = pullState;
        this.refreshingState = refreshingState;
        this.scope = scope;
        this.repository = repository;
        this.projectsState = projectsState;
        this.onOpen = onOpen;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        Z6.o_2 unit = Z6.o_2.a;
        Object pullState = this.pullState;
        l7.c_2 onOpen = this.onOpen;
        N0_2 projectsState = this.projectsState;
        Object repository = this.repository;
        Object scope = this.scope;
        N0_2 refreshingState = this.refreshingState;
        // OR-ed into the changed flags when composer.f(padding) returns true; 2 is used otherwise.
        int changedFlag = 4;
        K_2 padding2 = (K_2) obj;
        S.p_2 composer3 = (S.p_2) obj2;
        int iIntValue2 = ((Number) obj3).intValue();
        // When the flags masked with 14 are zero, 2 or 4 is OR-ed in depending on f(padding2). The
        // combined flags masked with 91 and equal to 18, together with a true z(), take the N()
        // path. For example, flags 0 with f false give 2, and 2 & 91 is 2, so content is emitted.
        if ((((iIntValue2 & 14) == 0 ? iIntValue2 | (!composer3.f(padding2) ? 2 : changedFlag) : iIntValue2) & 91) == 18 && composer3.z()) {
            composer3.N();
            return unit;
        }
        // A null refreshing flag throws on unboxing.
        boolean refreshing = (Boolean) refreshingState.getValue();
        e0.o_2 fillModifier2 = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.b, padding2);
        // Built anew on every pass from the scope, the refreshing state and the
        // repository.
        RefreshActionLambda onRefresh = new RefreshActionLambda((B7.e_2) scope, refreshingState, (ProjectRepository) repository, 17);
        // The list content receives the projects state together with onOpen.
        a0.a_2 content = a0.f_2.b(-1773833269, new ProjectListContentLambda(2, projectsState, onOpen), composer3);
        Q.g.a(refreshing, onRefresh, fillModifier2, (Q.r_2) pullState, null, null, content, composer3, 1572864);
        return unit;
    }
}
