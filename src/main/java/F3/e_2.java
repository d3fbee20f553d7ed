/*
 * Supplies one of two values on demand, chosen by the kind fixed at construction. Kind 0 builds an
 * O3.a_2 from the builder's context on every call and returns the result of its a(). Any other
 * kind returns a single cache held in the static T3.j.b field, which is built on first use while
 * holding T3.j.a's monitor. The holder's lock and static field are state shared with any other
 * code that reaches the same cache.
 */
package F3;

import V7.y_2;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public final class e_2 implements l7.a_2 {
    public final int q;
    public final b_2 r;

    public e_2(b_2 builder, int kind) {
        q = kind;
        r = builder;
    }

    @Override
    public final Object b() {
        switch (q) {
            case 0:
                // The builder's r field is cast to Context here and in the default branch, so it
                // must hold a Context or the call fails with ClassCastException.
                return new O3.a_2((Context) this.r.r).a();
            default:
                {
                    b_2 builder = this.r;
                    T3.j holder = T3.j.a;
                    Context context = (Context) builder.r;
                    I3.j cache;
                    // the shared cache is created once and reused afterwards
                    synchronized (holder) {
                        cache = T3.j.b;
                        // The null check runs inside the lock, so two threads racing here cannot
                        // both build a cache; the second one finds the first one's instance.
                        if (cache == null) {
                            I3.a_2 cacheBuilder = new I3.a_2();
                            Bitmap.Config config = T3.e_2.a;
                            File cacheDir = context.getCacheDir();
                            // getCacheDir can return null, and failing fast keeps a cache from
                            // being built without a directory.
                            if (cacheDir == null) {
                                throw new IllegalStateException("cacheDir == null");
                            }
                            // The boolean from mkdirs is not checked; it is also false when the
                            // directory already exists.
                            cacheDir.mkdirs();
                            File file = j7.a_2.j0(cacheDir);
                            String pathString = y_2.r;
                            cacheBuilder.a = m4.g.r(file);
                            cache = cacheBuilder.a();
                            // The instance is stored before the lock is released, so later calls
                            // return it instead of building another.
                            T3.j.b = cache;
                        }
                    }
                    return cache;
                }
        }
    }
}
