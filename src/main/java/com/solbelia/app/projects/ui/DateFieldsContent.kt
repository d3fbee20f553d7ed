/*
 * Shows the start and end date fields; tapping either one writes its target into the shared
 * pickerOpenFor state.
 */
package com.solbelia.app.projects.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class DateFieldsContent(
    private val startDate: MutableState<String>,
    private val pickerOpenFor: MutableState<DatePickerTarget?>,
    private val endDate: MutableState<String>,
) {

  @Composable
  operator fun invoke() {
    // Both openers write to the same pickerOpenFor, so only the last tapped field is the target.
    DateField(readStartDate(startDate), "Начало", remember { StartDatePickerOpener(pickerOpenFor) })
    DateField(readEndDate(endDate), "Окончание", remember { EndDatePickerOpener(pickerOpenFor) })
  }
}
