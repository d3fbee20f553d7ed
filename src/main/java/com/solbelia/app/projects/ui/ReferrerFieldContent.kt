/*
 * Draws one full-width, single-line text field bound to the referrer state. It displays
 * referrer.value and sends edits to a ReferrerChangeHandler, which assigns the typed text back to
 * that state. The next recomposition then shows the new text.
 */
package com.solbelia.app.projects.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ReferrerFieldContent(
    private val referrer: MutableState<String>,

) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        val m = Modifier.fillMaxWidth()
        // The keyless remember keeps one handler across recompositions, bound to the first
        // referrer state it saw.
        OutlinedTextField(value = referrer.value, onValueChange = remember { ReferrerChangeHandler(referrer = referrer) }, modifier = m, singleLine = true, label = `ComposableSingletons$CreateProjectActivityKt`.lambda_14, )
    }
}
