/*
 * Writes each login edit, untrimmed, into the shared state that submission later trims.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState

internal class LoginChange(
    private val loginState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        loginState.value = it
    }
}
