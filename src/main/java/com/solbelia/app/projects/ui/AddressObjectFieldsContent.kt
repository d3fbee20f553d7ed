/*
 * Renders two full-width single-line fields, address then object type. Each shows its state's
 * current value and sends edits to a remembered handler that writes back to that same state.
 */
package com.solbelia.app.projects.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class AddressObjectFieldsContent(
    private val address: MutableState<String>,
    private val objectType: MutableState<String>,
) {

  @Composable
  operator fun invoke() {
    // The handler is remembered without keys, so the one built on first composition is reused;
    // this relies on address staying the same state object.
    OutlinedTextField(
        value = readAddress(address),
        onValueChange = remember { AddressChangeHandler(address) },
        modifier = Modifier.fillMaxWidth(),
        label = `ComposableSingletons$CreateProjectActivityKt`.INSTANCE.`getLambda_8$app_release`(),
        singleLine = true,
    )
    // Same pattern as the address field, bound to objectType.
    OutlinedTextField(
        value = readObjectType(objectType),
        onValueChange = remember { ObjectTypeChangeHandler(objectType) },
        modifier = Modifier.fillMaxWidth(),
        label = `ComposableSingletons$CreateProjectActivityKt`.INSTANCE.`getLambda_9$app_release`(),
        singleLine = true,
    )
  }
}
