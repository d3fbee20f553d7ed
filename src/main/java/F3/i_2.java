/*
 * Continuation frame for a suspending call into l_2. On resumption it stores the result in v, sets
 * the high bit of x, and re-enters the static l_2.a with this frame so the call continues from the
 * fields saved here.
 */
package F3;

import android.graphics.Bitmap;

public final class i_2 extends f7.c_2 {
    public l_2 q;
    public Q3.a_2 r;
    public Q3.i_2 s;
    public d_2 t;
    public Bitmap u;
    public Object v;
    public int x;
    public final l_2 w;

    public i_2(l_2 loader, f7.c_2 completion) {
        super(completion);
        w = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saved before re-entry so the resumed call can read the value it was waiting for.
        this.v = result;
        // sign bit marks the call as a resumption
        x |= 0x80000000;
        return l_2.a(w, null, 0, this);
    }
}
