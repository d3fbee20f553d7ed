/*
 * Each instance binds one state holder to one kind, and b() writes that kind's fixed value into
 * the holder: DateBound.START, DateBound.END or null.
 */
package A;

import S.Y_2;

import app.projects.compose.DateBound;

/**
 * Project form actions on one state, under the name the compiled form uses: kinds 13 and 14 open
 * the date picker for the start or end date, kind 16 (the picker's "Отмена") closes it.
 */
public final class o_2 extends m7.l_2 implements l7.a_2 {
    public final Y_2 state;
    public final int kind;

    public o_2(Y_2 state, int kind) {
        super(0);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 13:
                this.state.setValue(DateBound.START);
                return Z6.o_2.a;
            case 14:
                this.state.setValue(DateBound.END);
                return Z6.o_2.a;
            case 16:
                this.state.setValue(null);
                return Z6.o_2.a;
            default:
                // An unsupported kind is accepted by the constructor and only fails here, when b()
                // first runs.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
