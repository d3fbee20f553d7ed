/*
 * Unlike Arrangement.Horizontal, this wrapper declares no arrange method or spacing of its own.
 */
package z;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.Horizontal under its shortened name. */
public final class d_2 extends adapter.W {
    public d_2(Arrangement.Horizontal real) {
        super(real);
    }
}
