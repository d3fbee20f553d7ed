/*
 * Composable body that either calls composer.N() or passes hostState to O.I1_2.i with flags 6,
 * chosen by the changed bits and composer.z().
 */
package app.chat.ui;

public final class SnackbarHostContent extends m7.l_2 implements l7.e_2 {
    /**
     * Passed unchanged to every O.I1_2.i call.
     */
    public final O.d3_2 hostState;
    /**
     * Set in the constructor. g switches on it, with 0 going to one branch and every other value
     * to the default.
     */
    public final int kind;

    /**
     * super(2) gives the arity of g's two parameters, the composer and the changed flags.
     */
    public SnackbarHostContent(O.d3_2 hostState, int kind) {
        super(2);
        this.kind = kind;
        this.hostState = hostState;
    }

    @Override
    public final Object g(Object composerObj, Object changedObj) {
        // Both branches make the same O.I1_2.i call with hostState and 6, so every kind
        // value gives the same output. The call is skipped under the same (changed & 11) == 2 and
        // composer.z() guard.
        switch (this.kind) {
            case 0: {
                S.p_2 composer = (S.p_2) composerObj;
                // Example: changed of 2 masks to 2 and skips when composer.z() is true. Changed of
                // 0 or 3 masks to 0 or 3 and always calls O.I1_2.i.
                if ((((Number) changedObj).intValue() & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    O.I1_2.i(this.hostState, null, null, composer, 6);
                }
                // Z6.o_2.a is returned on both paths.
                return Z6.o_2.a;
            }
            default: {
                S.p_2 composer = (S.p_2) composerObj;
                if ((((Number) changedObj).intValue() & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    O.I1_2.i(this.hostState, null, null, composer, 6);
                }
                return Z6.o_2.a;
            }
        }
    }
}
