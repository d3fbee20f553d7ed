/*
 * Shows a Material 3 DatePicker driven by the real field of the O.T0_2 wrapper; that field must
 * hold a DatePickerState or the cast throws.
 */
package app.chat.compose

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/** The date picker of the project form's date dialog (SelectionLambda kind 6). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProjectDatePicker(state: O.T0_2) {
    DatePicker(state.real as DatePickerState)
}
