/*
 * Writes each first-name edit, untrimmed, into the shared state that submission later trims.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState

internal class FirstNameChange(
    private val firstNameState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        firstNameState.value = it
    }
}
