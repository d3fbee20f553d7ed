/*
 * Each instance has one state holder, and the kind fixes the write: kind 15 stores null, and kind
 * 18 stores the current number's int value plus one.
 */
package app.chat.action;

import S.Y_2;

/**
 * Project screen actions on one state; kind 18 (the detail screen's retry) counts the state's Int up,
 * kind 15 (the project form's date picker dismissed) clears it.
 */
public final class ProjectActionLambda extends m7.l_2 implements l7.a_2 {
    public final Y_2 state;
    public final int kind;

    public ProjectActionLambda(Y_2 state, int kind) {
        super(0);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 15:
                this.state.setValue(null);
                return Z6.o_2.a;
            case 18:
                // The detail screen reloads whenever this counter changes.
                this.state.setValue(((Number) this.state.getValue()).intValue() + 1);
                return Z6.o_2.a;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
