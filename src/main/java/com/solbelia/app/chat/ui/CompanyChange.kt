/*
 * Writes each company field edit, untrimmed, into the shared company state that submission later
 * trims.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState

internal class CompanyChange(
    private val companyState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        companyState.value = it
    }
}
