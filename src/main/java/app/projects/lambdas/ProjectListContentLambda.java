/*
 * A three-argument callback whose kind field chooses what to draw. Only kind 2 exists, and it
 * draws the project list items from the current value of the projects state, passing the open
 * callback along.
 */
package app.projects.lambdas;

import S.N0_2;

import java.util.List;

import app.projects.compose.ProjectListContent;

/** Content of the project list's pull-to-refresh box; kind 2 shows the projects of the state. */
public final class ProjectListContentLambda extends m7.l_2 implements l7.f_2 {
    public final int kind;
    public final N0_2 projects;
    public final l7.c_2 onOpen;

    public ProjectListContentLambda(int kind, N0_2 projects, l7.c_2 onOpen) {
        super(3);
        this.kind = kind;
        this.projects = projects;
        this.onOpen = onOpen;
    }

    @Override
    public final Object e(Object boxScope, Object obj2, Object obj3) {
        S.p_2 composer = (S.p_2) obj2;
        // Any other kind throws IllegalStateException naming it, so a new kind needs its own case
        // here.
        switch (this.kind) {
            case 2:
                ProjectListContent.ProjectListItems((List) this.projects.getValue(), this.onOpen, composer, 0);
                return Z6.o_2.a;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
