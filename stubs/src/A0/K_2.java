/*
 * Passes a MeasurePolicy unchanged to the adapter.W constructor and adds nothing of its own.
 */
package A0;

import androidx.compose.ui.layout.MeasurePolicy;

/** MeasurePolicy under its shortened name. */
public final class K_2 extends adapter.W {
    public K_2(MeasurePolicy real) {
        super(real);
    }
}
