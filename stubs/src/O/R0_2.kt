package O

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.util.Locale

/**
 * The initializer of a remembered material3 DatePickerState under its shortened name ([b] makes
 * the state, through the library's DatePickerState(...)).
 */
@OptIn(ExperimentalMaterial3Api::class)
class R0_2(
    private val initialSelectedDateMillis: Long?,
    private val initialDisplayedMonthMillis: Long?,
    private val yearRange: r7.d_2,
    private val initialDisplayMode: Int,
    private val selectableDates: v3_2,
    private val locale: Locale,
) : l7.a_2 {
    override fun b(): Any = T0_2(
        DatePickerState(
            locale, initialSelectedDateMillis, initialDisplayedMonthMillis, yearRange.real as IntRange,
            if (initialDisplayMode == 1) DisplayMode.Input else DisplayMode.Picker, selectableDates.real as SelectableDates,
        ),
    )
}
