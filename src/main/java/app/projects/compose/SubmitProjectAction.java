/*
 * No-argument action that sets loading to true, clears the error, then launches a
 * ProjectDeleteTask in scope with the repository, project id, completion callback and the loading,
 * visible and error states.
 */
package app.projects.compose;

import app.projects.repository.ProjectRepository;

import S.Y_2;

public final class SubmitProjectAction extends m7.l_2 implements l7.a_2 {
    public final B7.e_2 scope;

    public final Y_2 loadingState;

    public final Y_2 errorState;
    public final ProjectRepository repository;

    public final String projectId;
    public final l7.a_2 onDone;

    public final Y_2 visibleState;

    public SubmitProjectAction(B7.e_2 scope, ProjectRepository repository, Y_2 loadingState, Y_2 errorState, Y_2 visibleState, String projectId, l7.a_2 onDone) {
        super(0);
        this.scope = scope;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.repository = repository;
        this.projectId = projectId;
        this.onDone = onDone;
        this.visibleState = visibleState;
    }

    @Override
    public final Object b() {
        // Both states change before the launch, so they are updated even if the task has not yet
        // started.
        this.loadingState.setValue(Boolean.TRUE);
        this.errorState.setValue(null);
        // The task gets null as its continuation.
        w7.D_2.s(this.scope, null, null, new ProjectDeleteTask(this.repository, this.projectId, this.onDone, this.loadingState, this.visibleState, this.errorState, null), 3);
        return Z6.o_2.a;
    }
}
