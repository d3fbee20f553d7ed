/*
 * Sets the shared picker target to null when called as a plain function value.
 */
package com.solbelia.app.projects.ui

import androidx.compose.runtime.MutableState

class DismissPickerAction(
    private val pickerOpenForState: MutableState<DatePickerTarget?>
) : () -> Unit {
    override fun invoke() {
        pickerOpenForState.value = null
    }
}
