/*
 * A three-parameter body: kind 6 casts the held state to O.T0_2 and passes it to
 * ProjectDatePicker, with the composer from the second argument and flags 0.
 */
package app.chat.compose;

/** Selection contents; kind 6 is the project form's date picker, in the date picker dialog. */
public final class SelectionLambda extends m7.l_2 implements l7.f_2 {
    public final int kind;
    public final Object state;

    public SelectionLambda(int kind, Object state) {
        super(3);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object e(Object columnScope, Object obj2, Object obj3) {
        S.p_2 composer = (S.p_2) obj2;
        switch (this.kind) {
            case 6:
                DatePickerContentKt.ProjectDatePicker((O.T0_2) this.state, composer, 0);
                return Z6.o_2.a;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
