/*
 * Casts each incoming value to String, passes it to m7.k.f with the label it, then writes it
 * unchanged into the held state.
 */
package D0;

import S.Y_2;

/** A text field's onValueChange under the name the compiled forms use: every kind writes the text to its state. */
public final class Z_2 extends m7.l_2 implements l7.c_2 {
    public final Y_2 state;
    public final int kind;

    public Z_2(Y_2 state, int kind) {
        super(1);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object a(Object text) {
        m7.k.f((String) text, "it");
        this.state.setValue(text);
        return Z6.o_2.a;
    }
}
