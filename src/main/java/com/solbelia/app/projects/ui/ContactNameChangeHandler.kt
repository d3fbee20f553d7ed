/*
 * Stores each edited string in the contact-name state exactly as typed, with no trimming or
 * checks.
 */
package com.solbelia.app.projects.ui

import androidx.compose.runtime.MutableState

internal class ContactNameChangeHandler(
    private val contactName: MutableState<String>,

) : Function1<String, Unit> {
    override fun invoke(it: String) {
        contactName.value = it
    }
}
