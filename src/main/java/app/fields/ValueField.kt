/*
 * Shows value in a full-width, single-line outlined field that ignores typing: onValueChange does
 * nothing and readOnly is set, so the shown text changes only when the caller passes a new value.
 * The trailing date icon button calls onClick and discards its result.
 */
@file:JvmName("ValueFieldKt")

package app.fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A read-only field that shows a value (a date) and asks for it through [onClick] (the date picker). */
@Composable
fun ValueField(value: String, label: String, onClick: Function0<*>) {
    OutlinedTextField(
        value = value,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth(),
        readOnly = true,
        label = { Text(label) },
        trailingIcon = { IconButton(onClick = { onClick() }) { Icon(Icons.Filled.DateRange, "Выбрать: $label") } },
        singleLine = true,
    )
}
