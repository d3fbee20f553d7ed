/*
 * Renders four full-width text fields, for title, description, status and service type, in that
 * order. Each field reads its value from its own state and sends edits to a handler that writes
 * back to that state, so the state holders own the text.
 */
package com.solbelia.app.projects.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class TextFieldsContent(
    private val title: MutableState<String>,
    private val description: MutableState<String>,
    private val status: MutableState<String>,
    private val serviceType: MutableState<String>,
) {

  @Composable
  operator fun invoke() {
    // The handler is remembered once without keys, so it stays tied to the title state seen on
    // first composition.
    OutlinedTextField(
        value = readTitle(title),
        onValueChange = remember { TitleChangeHandler(title) },
        modifier = Modifier.fillMaxWidth(),
        label = `ComposableSingletons$CreateProjectActivityKt`.INSTANCE.`getLambda_3$app_release`(),
        singleLine = true,
    )
    // Multi-line and at least three lines tall, so longer descriptions wrap and line breaks are
    // allowed.
    OutlinedTextField(
        value = readDescription(description),
        onValueChange = remember { DescriptionChangeHandler(description) },
        modifier = Modifier.fillMaxWidth(),
        label = `ComposableSingletons$CreateProjectActivityKt`.INSTANCE.`getLambda_4$app_release`(),
        singleLine = false,
        minLines = 3,
    )
    // The only field here with a placeholder, giving hint content while the status text is empty.
    OutlinedTextField(
        value = readStatus(status),
        onValueChange = remember { StatusChangeHandler(status) },
        modifier = Modifier.fillMaxWidth(),
        label = `ComposableSingletons$CreateProjectActivityKt`.INSTANCE.`getLambda_5$app_release`(),
        placeholder = `ComposableSingletons$CreateProjectActivityKt`.INSTANCE.`getLambda_6$app_release`(),
        singleLine = true,
    )
    // Same single-line pattern, bound to serviceType.
    OutlinedTextField(
        value = readServiceType(serviceType),
        onValueChange = remember { ServiceTypeChangeHandler(serviceType) },
        modifier = Modifier.fillMaxWidth(),
        label = `ComposableSingletons$CreateProjectActivityKt`.INSTANCE.`getLambda_7$app_release`(),
        singleLine = true,
    )
  }
}
