package app.projects.compose;

import app.projects.repository.ProjectRepository;

import S.Y_2;

/**
 * Click handler that marks loading, clears the old error and then starts the repository work in
 * scope.
 */
public final class SubmitProjectAction extends m7.l_2 implements l7.a_2 {
    public final B7.e_2 scope;

    public final Y_2 loadingState;

    public final Y_2 errorState;
    public final ProjectRepository repository;

    public final String projectId;
    public final l7.a_2 onDone;

    public final Y_2 valueState;

    public SubmitProjectAction(B7.e_2 coroutineScope, ProjectRepository projectRepository, Y_2 mutableState, Y_2 mutableState2, Y_2 mutableState3, String str, l7.a_2 function0) {
        super(0);
        this.scope = coroutineScope;
        this.loadingState = mutableState;
        this.errorState = mutableState2;
        this.repository = projectRepository;
        this.projectId = str;
        this.onDone = function0;
        this.valueState = mutableState3;
    }

    @Override
    public final Object b() {
        // Loading and error are set before the launch, so the UI reflects the start even if the
        // task finishes later.
        this.loadingState.setValue(Boolean.TRUE);
        this.errorState.setValue(null);
        Y_2 $this$submitProject$iv = this.valueState;
        Y_2 $errorMessage$iv = this.errorState;
        ProjectRepository projectRepository$iv = this.repository;
        String $projectId$iv = this.projectId;
        l7.a_2 $onDone$iv = this.onDone;
        Y_2 $isLoading$iv = this.loadingState;
        // Returns at once without waiting. ProjectDeleteTask gets the repository, id, callback and
        // all three states, so it is the one that ends loading and reports errors.
        w7.D_2.s(this.scope, null, null, new ProjectDeleteTask(projectRepository$iv, $projectId$iv, $onDone$iv, $isLoading$iv, $this$submitProject$iv, $errorMessage$iv, null), 3);
        return Z6.o_2.a;
    }
}
