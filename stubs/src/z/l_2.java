/*
 * Unlike Arrangement.Vertical, this wrapper declares no arrange method or spacing of its own.
 */
package z;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.Vertical under its shortened name. */
public final class l_2 extends adapter.W {
    public l_2(Arrangement.Vertical real) {
        super(real);
    }
}
