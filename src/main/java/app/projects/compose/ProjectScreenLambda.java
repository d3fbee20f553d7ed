/*
 * Builds the project form screen as a composable in two layers chosen by index. Index 0 remembers
 * two FinishActivityLambda callbacks for the held activity and passes them, with the edit project
 * id, to ProjectFormScreen.render. Any other index wraps a new index-0 instance in a composable
 * lambda through ComposableLambdaFactory.create and hands it to ListIcons.render as an argument.
 */
package app.projects.compose;

import icons.ListIcons;

import runtime.CompositionKey;

import com.solbelia.app.projects.ui.CreateProjectActivity;

public final class ProjectScreenLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int index;
    /**
     * This id is passed unchanged to ProjectFormScreen.render and copied into the inner instance.
     * It may be null, since nothing here checks it.
     */
    public final String editProjectId;
    public final CreateProjectActivity activity;

    public ProjectScreenLambda(String editProjectId, CreateProjectActivity createProjectActivity, int index) {
        super(2);
        this.index = index;
        this.editProjectId = editProjectId;
        this.activity = createProjectActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        switch (this.index) {
            case 0: {
                runtime.GroupComposer composer = runtime.GroupComposer.of(composerObject);
                if ((((Number) changedFlags).intValue() & 11) != 2 || !composer.isSkipping()) {
                    composer.startGroup(-1110725720);
                    CreateProjectActivity activity = this.activity;
                    // Unlike the lookups in ProjectFieldsLambda, this one also rebuilds the
                    // callback when composer.changed reports a different activity, so a new
                    // activity instance gets a new callback.
                    boolean changed = composer.changed(activity);
                    Object cachedFinish = composer.rememberedValue();
                    CompositionKey empty = runtime.ComposerEmpty.EMPTY;
                    if (changed || cachedFinish == empty) {
                        cachedFinish = new FinishActivityLambda(activity, 0);
                        composer.updateRememberedValue(cachedFinish);
                    }
                    composer.endGroup(false);
                    composer.startGroup(-1110724952);
                    boolean changed1 = composer.changed(activity);
                    Object cachedCancel = composer.rememberedValue();
                    if (changed1 || cachedCancel == empty) {
                        // Index 1 gives a second callback, remembered separately in its own group;
                        // both callbacks finish the activity.
                        cachedCancel = new FinishActivityLambda(activity, 1);
                        composer.updateRememberedValue(cachedCancel);
                    }
                    composer.endGroup(false);
                    screens.ProjectFormScreen.render(this.editProjectId, (kotlin.jvm.functions.Function0) cachedFinish, (kotlin.jvm.functions.Function0) cachedCancel, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                runtime.GroupComposer composer = runtime.GroupComposer.of(composerObject);
                if ((((Number) changedFlags).intValue() & 11) != 2 || !composer.isSkipping()) {
                    // A new inner instance is created each time this body runs, always with index
                    // 0 and the same int key.
                    ListIcons.render(composition.ComposableLambdaFactory.create(1382903145, new ProjectScreenLambda(this.editProjectId, this.activity, 0), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
