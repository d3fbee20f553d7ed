/*
 * Renders the date picker's OK button. A click turns the picker's selected millis into a formatted
 * date string, stores it in the start or end field that the target names, and then clears the
 * shared picker target. If no date is selected, the chosen field is set to an empty string.
 */
package com.solbelia.app.projects.ui

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DatePickerConfirmButton(
    private val dpState: DatePickerState,
    private val target: DatePickerTarget,
    private val startDateState: MutableState<String>,
    private val endDateState: MutableState<String>,
    private val pickerOpenForState: MutableState<DatePickerTarget?>
) {
    @Composable
    operator fun invoke() {
        // The handler is remembered per picker state and target only, so the field states it
        // writes come from the first composition with those keys.
        val onClick = remember(dpState, target) {
            {
                val millis = dpState.selectedDateMillis
                val iso = millis?.let { formatIsoDate(it) } ?: ""
                when (target) {
                    DatePickerTarget.START -> startDateState.value = iso
                    DatePickerTarget.END -> endDateState.value = iso
                    else -> {}
                }
                pickerOpenForState.value = null
            }
        }
        TextButton(onClick = onClick) {
            Text("OK")
        }
    }
}
