/*
 * Two no-argument actions over a pending state and a visible flag. Kind 0 sets visible to false
 * only when pending is false; any other kind clears pending to null and then sets visible to true.
 */
package app.projects.compose;

import S.Y_2;

public final class ResetVisibilityAction extends m7.l_2 implements l7.a_2 {
    public final Y_2 pendingState;

    public final Y_2 visibleState;
    public final int $kind;

    public ResetVisibilityAction(Y_2 pendingState, Y_2 visibleState, int kind) {
        super(0);
        this.$kind = kind;
        this.pendingState = pendingState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object b() {
        switch (this.$kind) {
            case 0:
                if (!(Boolean) this.pendingState.getValue()) {
                    this.visibleState.setValue(Boolean.FALSE);
                }
                return Z6.o_2.a;
            default:
                // Pending is cleared before visible is set.
                this.pendingState.setValue(null);
                this.visibleState.setValue(Boolean.TRUE);
                return Z6.o_2.a;
        }
    }
}
