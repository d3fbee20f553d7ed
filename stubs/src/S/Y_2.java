package S;

import androidx.compose.runtime.MutableState;

/** MutableState under its shortened name. */
@SuppressWarnings("rawtypes")
public interface Y_2 extends N0_2, MutableState {
    /** A real MutableState seen under the shortened name. */
    static Y_2 of(MutableState state) {
        return state instanceof Y_2 ? (Y_2) state : new StateBox(state);
    }
}
