/*
 * Runs one action, chosen by an integer kind fixed at construction, against the held activity when
 * b() is called.
 */
package callbacks;

import android.app.Activity;

/** Activity callbacks; kind 2 (the detail screen's back action) finishes the activity. */
public final class ActivityCallbackLambda extends m7.l_2 implements l7.a_2 {
    public final int kind;
    public final Activity activity;

    public ActivityCallbackLambda(int kind, Activity activity) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object b() {
        // Only kind 2 is handled; any other kind throws IllegalStateException naming that kind.
        switch (this.kind) {
            case 2:
                this.activity.finish();
                return Z6.o_2.a;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
