/*
 * Marks the end date as the picker's target by writing END into the shared state.
 */
package com.solbelia.app.projects.ui

import androidx.compose.runtime.MutableState

internal class EndDatePickerOpener(private val pickerOpenFor: MutableState<DatePickerTarget?>) :
    () -> Unit {

  override fun invoke() {
    writePickerOpenFor(pickerOpenFor, DatePickerTarget.END)
  }
}
