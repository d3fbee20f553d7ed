/*
 * A static entry point that unwraps the GroupComposer to its real field and calls ProjectForm with
 * the same id, callbacks and changed flags; the private constructor prevents instances.
 */
package screens;

/**
 * The project form screen as ProjectScreenLambda calls it: the edit id (null to create), then the
 * callbacks for "saved" and "back"; it is {@link ProjectFormKt#ProjectForm} on the real composer.
 */
public final class ProjectFormScreen {
    private ProjectFormScreen() {
    }

    public static void render(String editProjectId, kotlin.jvm.functions.Function0<?> onDone, kotlin.jvm.functions.Function0<?> onBack,
            runtime.GroupComposer composer, int changed) {
        ProjectFormKt.ProjectForm(editProjectId, onDone, onBack, composer.real, changed);
    }
}
