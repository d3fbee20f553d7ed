/*
 * Acts as the click handler for saving a project. When the name is not blank and no save is in
 * progress, it marks the saving state and launches a ProjectSaveTask in the given coroutine scope.
 * The constructor only stores the repository, callbacks, context and each form field's
 * MutableState, and the task receives all of them, including savingState.
 */
package app.projects.compose;

import material.ChatFetcher;

import app.projects.repository.ProjectRepository;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

public final class SaveProjectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final boolean isEditing;
    public final String projectId;
    public final ProjectRepository repository;
    public final ChatFetcher snackbarHostState;
    public final kotlin.jvm.functions.Function0 onSaved;
    public final Context context;
    public final MutableState nameState;
    public final CoroutineScope scope;
    /**
     * savingState is the re-entry guard: invoke launches only while it holds false, and sets it to
     * true first. Nothing in this class sets it back, so it stays true until some other holder of
     * the state clears it.
     */
    public final MutableState savingState;
    public final MutableState descriptionState;
    public final MutableState statusState;
    public final MutableState serviceTypeState;
    public final MutableState addressState;
    public final MutableState startDateState;
    public final MutableState endDateState;
    public final MutableState contactNameState;
    public final MutableState contactPhoneState;
    public final MutableState objectTypeState;
    public final MutableState referrerState;
    public final MutableState companyState;
    public final MutableState photosState;

    /**
     * The constructor parameter order differs from the field order, so callers must follow the
     * signature rather than the field list.
     */
    public SaveProjectAction(CoroutineScope scope, MutableState nameState, MutableState savingState, boolean isEditing, String projectId, ProjectRepository repository, ChatFetcher snackbarHostState, kotlin.jvm.functions.Function0 onSaved, Context context, MutableState descriptionState, MutableState statusState, MutableState serviceTypeState, MutableState addressState, MutableState startDateState, MutableState endDateState, MutableState contactNameState, MutableState contactPhoneState, MutableState objectTypeState, MutableState referrerState, MutableState companyState, MutableState photosState) {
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
        // A blank name, such as "" or "   ", ends the call silently, with no save and no state
        // change.
        if (!kotlin.text.StringsKt.isBlank((String) this.nameState.getValue())) {
            MutableState saving = this.savingState;
            if (!((Boolean) saving.getValue()).booleanValue()) {
                // The flag is set before the launch, so a second tap that arrives before the task
                // starts already sees true and returns.
                saving.setValue(Boolean.TRUE);
                // The task receives the holders themselves rather than their current values, with
                // savingState last and null in the final slot.
                ProjectSaveTask saveTask = new ProjectSaveTask(this.isEditing, this.projectId, this.repository, this.snackbarHostState, this.onSaved, this.context, this.nameState, this.descriptionState, this.statusState, this.serviceTypeState, this.addressState, this.startDateState, this.endDateState, this.contactNameState, this.contactPhoneState, this.objectTypeState, this.referrerState, this.companyState, this.photosState, this.savingState, null);
                coroutines.CoroutineLauncher.launch(this.scope, null, null, saveTask, 3);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
