package app.projects.compose;

import material.ChatFetcher;

import app.projects.repository.ProjectRepository;

import runtime.StateHolder;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

/**
 * Click handler for saving a project. It holds every form state the save task needs and starts
 * that task on the given scope.
 */
public final class SaveProjectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final boolean draft;
    public final String projectName;
    public final ProjectRepository repository;
    public final ChatFetcher formState;
    public final kotlin.jvm.functions.Function0 onSaved;
    public final Context context;
    public final StateHolder nameState;
    public final CoroutineScope scope;
    public final StateHolder savingState;
    public final StateHolder stateA;
    public final StateHolder stateB;
    public final StateHolder stateC;
    public final StateHolder stateD;
    public final StateHolder stateE;
    public final StateHolder stateF;
    public final StateHolder stateG;
    public final StateHolder stateH;
    public final StateHolder stateI;
    public final StateHolder stateJ;
    public final StateHolder stateK;
    public final StateHolder stateL;

    public SaveProjectAction(CoroutineScope scope, StateHolder nameState, StateHolder savingState, boolean draft, String projectName, ProjectRepository repository, ChatFetcher formState, kotlin.jvm.functions.Function0 onSaved, Context context, StateHolder stateA, StateHolder stateB, StateHolder stateC, StateHolder stateD, StateHolder stateE, StateHolder stateF, StateHolder stateG, StateHolder stateH, StateHolder stateI, StateHolder stateJ, StateHolder stateK, StateHolder stateL) {
        super(0);
        this.scope = scope;
        this.nameState = nameState;
        this.savingState = savingState;
        this.draft = draft;
        this.projectName = projectName;
        this.repository = repository;
        this.formState = formState;
        this.onSaved = onSaved;
        this.context = context;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.stateK = stateK;
        this.stateL = stateL;
    }

    @Override
    public final Object invoke() {
        // A blank name, either empty or whitespace only, does nothing.
        if (!kotlin.text.StringsKt.isBlank((String) this.nameState.getValue())) {
            StateHolder saving = this.savingState;
            // The savingState check blocks a second save. It is set to TRUE before the launch, so
            // repeated taps while a save runs are ignored. This class never sets it back;
            // savingState is passed to the task.
            if (!((Boolean) saving.getValue()).booleanValue()) {
                saving.setValue(Boolean.TRUE);
                StateHolder savingState = this.savingState;
                boolean draft = this.draft;
                String projectName = this.projectName;
                ProjectRepository projectRepository = this.repository;
                ChatFetcher formState = this.formState;
                kotlin.jvm.functions.Function0 onSaved = this.onSaved;
                Context context = this.context;
                StateHolder nameState = this.nameState;
                StateHolder stateA = this.stateA;
                StateHolder stateB = this.stateB;
                StateHolder stateC = this.stateC;
                StateHolder stateD = this.stateD;
                StateHolder stateE = this.stateE;
                StateHolder stateF = this.stateF;
                StateHolder stateG = this.stateG;
                StateHolder stateH = this.stateH;
                StateHolder stateI = this.stateI;
                StateHolder stateJ = this.stateJ;
                StateHolder stateK = this.stateK;
                StateHolder stateL = this.stateL;
                // The trailing null is passed as the task's last constructor argument.
                ProjectSaveTask saveTask = new ProjectSaveTask(draft, projectName, projectRepository, formState, onSaved, context, nameState, stateA, stateB, stateC, stateD, stateE, stateF, stateG, stateH, stateI, stateJ, stateK, stateL, savingState, null);
                // The save runs on the scope, and invoke returns right away without waiting for
                // the result.
                coroutines.CoroutineLauncher.launch(this.scope, null, null, saveTask, 3);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
