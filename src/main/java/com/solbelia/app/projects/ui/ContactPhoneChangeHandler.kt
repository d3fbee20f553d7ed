/*
 * Stores each edited phone string in its state unchanged; no digit filtering happens here.
 */
package com.solbelia.app.projects.ui

import androidx.compose.runtime.MutableState

internal class ContactPhoneChangeHandler(
    private val contactPhone: MutableState<String>,

) : Function1<String, Unit> {
    override fun invoke(it: String) {
        contactPhone.value = it
    }
}
