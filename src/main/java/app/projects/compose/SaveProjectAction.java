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
    public final boolean isEditing;
    public final String projectId;
    public final ProjectRepository repository;
    public final ChatFetcher snackbarHostState;
    public final kotlin.jvm.functions.Function0 onSaved;
    public final Context context;
    public final StateHolder nameState;
    public final CoroutineScope scope;
    public final StateHolder savingState;
    public final StateHolder descriptionState;
    public final StateHolder statusState;
    public final StateHolder serviceTypeState;
    public final StateHolder addressState;
    public final StateHolder startDateState;
    public final StateHolder endDateState;
    public final StateHolder contactNameState;
    public final StateHolder contactPhoneState;
    public final StateHolder objectTypeState;
    public final StateHolder referrerState;
    public final StateHolder companyState;
    public final StateHolder photosState;

    public SaveProjectAction(CoroutineScope scope, StateHolder nameState, StateHolder savingState, boolean isEditing, String projectId, ProjectRepository repository, ChatFetcher snackbarHostState, kotlin.jvm.functions.Function0 onSaved, Context context, StateHolder descriptionState, StateHolder statusState, StateHolder serviceTypeState, StateHolder addressState, StateHolder startDateState, StateHolder endDateState, StateHolder contactNameState, StateHolder contactPhoneState, StateHolder objectTypeState, StateHolder referrerState, StateHolder companyState, StateHolder photosState) {
        super(0);
        this.scope = scope;
        this.nameState = nameState;
        this.savingState = savingState;
        this.isEditing = isEditing;
        this.projectId = projectId;
        this.repository = repository;
        this.snackbarHostState = snackbarHostState;
        this.onSaved = onSaved;
        this.context = context;
        this.descriptionState = descriptionState;
        this.statusState = statusState;
        this.serviceTypeState = serviceTypeState;
        this.addressState = addressState;
        this.startDateState = startDateState;
        this.endDateState = endDateState;
        this.contactNameState = contactNameState;
        this.contactPhoneState = contactPhoneState;
        this.objectTypeState = objectTypeState;
        this.referrerState = referrerState;
        this.companyState = companyState;
        this.photosState = photosState;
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
                // The trailing null is passed as the task's last constructor argument.
                ProjectSaveTask saveTask = new ProjectSaveTask(this.isEditing, this.projectId, this.repository, this.snackbarHostState, this.onSaved, this.context, this.nameState, this.descriptionState, this.statusState, this.serviceTypeState, this.addressState, this.startDateState, this.endDateState, this.contactNameState, this.contactPhoneState, this.objectTypeState, this.referrerState, this.companyState, this.photosState, this.savingState, null);
                // The save runs on the scope, and invoke returns right away without waiting for
                // the result.
                coroutines.CoroutineLauncher.launch(this.scope, null, null, saveTask, 3);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
