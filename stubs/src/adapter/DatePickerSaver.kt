package adapter

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/**
 * A Saver under the shortened type R8 merged it into ([A3.r_2], whose app members it does not use):
 * the one of material3's DatePickerState, saving what the library saves and restoring with the
 * selectable dates and locale of [restore].
 */
@OptIn(ExperimentalMaterial3Api::class)
class SaverBox(restore: B.n_2) : A3.r_2(null, 0, null) {
    @JvmField
    val real: Saver<O.T0_2, *> = listSaver(
        save = {
            val state = it.real as DatePickerState
            listOf(state.selectedDateMillis, state.displayedMonthMillis, state.yearRange.first, state.yearRange.last,
                if (state.displayMode == DisplayMode.Input) 1 else 0)
        },
        restore = {
            O.R0_2(it[0] as Long?, it[1] as Long?, r7.d_2(IntRange(it[2] as Int, it[3] as Int)), it[4] as Int,
                restore.selectableDates, restore.locale).b() as O.T0_2
        },
    )
}
