package P7;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.flow.Flow;

/** SnapshotStateKt members under this shortened name: only the ones that are called. */
public final class m_2 {
    private m_2() {
    }

    /** listSaver(save, restore), as DatePickerState's Saver is made */
    public static A3.r_2 E(O.Q_2 save, B.n_2 restore) {
        // The save argument is ignored, unlike in listSaver, which uses it to build the saved
        // list.
        return new adapter.SaverBox(restore);
    }

    /** collectAsState(initial) in the composition's context; the state is the one produceState remembers. */
    @SuppressWarnings("rawtypes")
    public static S.Y_2 l(Flow flow, Object initial, S.p_2 composer) {
        return S.Y_2.of((MutableState) SnapshotStateKt.collectAsState(flow, initial, null, composer.real, 0, 2));
    }
}
