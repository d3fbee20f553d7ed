/*
 * Draws two full-width, single-line text fields, one for the contact name and one for the phone.
 * Each field reads its own MutableState and sends edits to a change handler that assigns the new
 * text to that same state. Because each field reads .value, a change to either state redraws the
 * text shown.
 */
package com.solbelia.app.projects.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ContactFieldsContent(
    private val contactName: MutableState<String>,

    private val contactPhone: MutableState<String>,

) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        val m = Modifier.fillMaxWidth()
        // Each remember has no key, so each handler instance survives recomposition and keeps
        // writing to the state captured on first composition.
        OutlinedTextField(value = contactName.value, onValueChange = remember { ContactNameChangeHandler(contactName = contactName) }, modifier = m, singleLine = true, label = `ComposableSingletons$CreateProjectActivityKt`.lambda_11, )
        val m1 = Modifier.fillMaxWidth()
        // Only the phone field adds a leading icon.
        OutlinedTextField(value = contactPhone.value, onValueChange = remember { ContactPhoneChangeHandler(contactPhone = contactPhone) }, modifier = m1, singleLine = true, label = `ComposableSingletons$CreateProjectActivityKt`.lambda_12, leadingIcon = `ComposableSingletons$CreateProjectActivityKt`.lambda_13, )
    }
}
