/*
 * In p, the context and Throwable are ignored, and the stored reference is only dereferenced,
 * which throws if it is null.
 */
package F3;

import w7.y_2;
import w7.z_2;

public final class k extends d7.a_2 implements z_2 {
    public final l_2 r;

    public k(l_2 loader) {
        super(y_2.q);
        r = loader;
    }

    @Override
    public final void p(d7.i_2 context, Throwable exception) {
        r.getClass();
    }
}
