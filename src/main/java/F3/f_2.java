/*
 * Supplies a new D_2 on each call when kind is 0; every other kind returns null.
 */
package F3;

import G7.D_2;

public final class f_2 implements l7.a_2 {
    public final int q;

    public f_2(int kind) {
        q = kind;
    }

    @Override
    public final Object b() {
        switch (q) {
            case 0:
                return new D_2();
            default:
                return null;
        }
    }
}
