/*
 * Unlike a real MeasurePolicy, this wrapper declares no measure methods of its own.
 */
package z;

import androidx.compose.ui.layout.MeasurePolicy;

/** The row measure policy under its shortened name. */
public final class Q_2 extends adapter.W {
    public Q_2(MeasurePolicy real) {
        super(real);
    }
}
