/*
 * Unlike a real MeasurePolicy, this wrapper declares no measure methods of its own.
 */
package z;

import androidx.compose.ui.layout.MeasurePolicy;

/** The column measure policy under its shortened name. */
public final class u_2 extends adapter.W {
    public u_2(MeasurePolicy real) {
        super(real);
    }
}
