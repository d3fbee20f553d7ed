/*
 * Wraps a call to the held activity's finish() as a zero-argument function; both index values end
 * the activity and return Unit.
 */
package app.projects.compose;

import com.solbelia.app.projects.ui.CreateProjectActivity;

public final class FinishActivityLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final CreateProjectActivity activity;

    /**
     * ProjectScreenLambda builds one instance with index 0 and one with index 1, and passes them
     * as two separate callbacks.
     */
    public FinishActivityLambda(CreateProjectActivity createProjectActivity, int index) {
        super(0);
        this.index = index;
        this.activity = createProjectActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
            default:
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
        }
    }
}
