package app.projects.compose;

import material.ChatFetcher;

import app.projects.repository.ProjectRepository;

import androidx.compose.runtime.MutableState;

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
    public final MutableState nameState;
    public final CoroutineScope scope;
    public final MutableState savingState;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;
    public final MutableState stateH;
    public final MutableState stateI;
    public final MutableState stateJ;
    public final MutableState stateK;
    public final MutableState stateL;

    public SaveProjectAction(CoroutineScope scope, MutableState nameState, MutableState savingState, boolean draft, String projectName, ProjectRepository repository, ChatFetcher formState, kotlin.jvm.functions.Function0 onSaved, Context context, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, MutableState stateG, MutableState stateH, MutableState stateI, MutableState stateJ, MutableState stateK, MutableState stateL) {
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
            MutableState saving = this.savingState;
            // The savingState check blocks a second save. It is set to TRUE before the launch, so
            // repeated taps while a save runs are ignored. This class never sets it back;
            // savingState is passed to the task.
            if (!((Boolean) saving.getValue()).booleanValue()) {
                saving.setValue(Boolean.TRUE);
                MutableState savingState = this.savingState;
                boolean draft = this.draft;
                String projectName = this.projectName;
                ProjectRepository projectRepository = this.repository;
                ChatFetcher formState = this.formState;
                kotlin.jvm.functions.Function0 onSaved = this.onSaved;
                Context context = this.context;
                MutableState nameState = this.nameState;
                MutableState stateA = this.stateA;
                MutableState stateB = this.stateB;
                MutableState stateC = this.stateC;
                MutableState stateD = this.stateD;
                MutableState stateE = this.stateE;
                MutableState stateF = this.stateF;
                MutableState stateG = this.stateG;
                MutableState stateH = this.stateH;
                MutableState stateI = this.stateI;
                MutableState stateJ = this.stateJ;
                MutableState stateK = this.stateK;
                MutableState stateL = this.stateL;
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
