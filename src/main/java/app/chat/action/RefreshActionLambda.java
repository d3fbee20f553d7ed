/*
 * Kind 17 sets the refreshing flag to true, then hands the scope and a new ProjectRefreshTask to
 * w7.D_2.s. The task holds the repository and the same flag holder.
 */
package app.chat.action;

import S.N0_2;
import S.Y_2;

import app.projects.compose.ProjectRefreshTask;
import app.projects.repository.ProjectRepository;

/** Refresh actions; kind 17 (the project list's pull to refresh) sets the flag and syncs, ProjectRefreshTask clears it. */
public final class RefreshActionLambda extends m7.l_2 implements l7.a_2 {
    public final B7.e_2 scope;
    public final N0_2 refreshing;
    public final ProjectRepository repository;
    public final int kind;

    public RefreshActionLambda(B7.e_2 scope, N0_2 refreshing, ProjectRepository repository, int kind) {
        super(0);
        this.scope = scope;
        this.refreshing = refreshing;
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 17:
                ((Y_2) this.refreshing).setValue(Boolean.TRUE);
                w7.D_2.s(this.scope, null, null, new ProjectRefreshTask(this.repository, (Y_2) this.refreshing, null), 3);
                return Z6.o_2.a;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
