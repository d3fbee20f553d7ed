/*
 * Removes one item from a list kept in state by copying the current list, dropping the item from
 * the copy and writing the copy back; the list read from state is not modified.
 */
package B;

import S.N0_2;
import S.Y_2;

import java.util.ArrayList;
import java.util.List;

/** Removes one picked attachment (kind 22, the remove button of its thumbnail) from the list state. */
public final class i_2 extends m7.l_2 implements l7.a_2 {
    public final N0_2 state;
    public final int kind;
    public final Object item;

    public i_2(N0_2 state, int kind, Object item) {
        super(0);
        this.state = state;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 22:
                List<Object> rest = new ArrayList<>((List<?>) this.state.getValue());
                // remove(Object) drops only the first equal element; with no match the unchanged
                // copy is still written.
                rest.remove(this.item);
                ((Y_2) this.state).setValue(rest);
                return Z6.o_2.a;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
