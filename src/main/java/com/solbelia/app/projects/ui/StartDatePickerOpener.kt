/*
 * Marks the start date as the picker's target by writing START into the shared state.
 */
package com.solbelia.app.projects.ui

import androidx.compose.runtime.MutableState

internal class StartDatePickerOpener(private val pickerOpenFor: MutableState<DatePickerTarget?>) :
    () -> Unit {

  override fun invoke() {
    writePickerOpenFor(pickerOpenFor, DatePickerTarget.START)
  }
}
