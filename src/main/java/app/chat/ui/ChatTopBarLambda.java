package app.chat.ui;

public final class ChatTopBarLambda extends m7.l_2 implements l7.e_2 {
    public final O.d3_2 state;
    public final int switching_field;

    public ChatTopBarLambda(O.d3_2 hostState, int i) {
        super(2);
        this.switching_field = i;
        this.state = hostState;
    }

    @Override
    public final Object g(Object composerObj, Object changedObj) {
        // Both branches make the same O.I1_2.i call with state and 6, so every switching_field
        // value gives the same output. The call is skipped under the same (changed & 11) == 2 and
        // composer.z() guard.
        switch (this.switching_field) {
            case 0: {
                S.p_2 composer = (S.p_2) composerObj;
                if ((((Number) changedObj).intValue() & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    O.I1_2.i(this.state, null, null, composer, 6);
                }
                return Z6.o_2.a;
            }
            default: {
                S.p_2 composer = (S.p_2) composerObj;
                if ((((Number) changedObj).intValue() & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    O.I1_2.i(this.state, null, null, composer, 6);
                }
                return Z6.o_2.a;
            }
        }
    }
}
