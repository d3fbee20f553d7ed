/*
 * Renders the create button's content inside a row: a small spinner and a gap come before the
 * fixed text while a submission is running, otherwise only the text shows.
 */
package com.solbelia.app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CreateWorkerButtonLabel(
    private val submittingState: MutableState<Boolean>,
) {
    @Composable
    fun RowScope.invoke() {
        // Reading the state during composition makes the label recompose whenever the submitting
        // flag flips.
        if (submittingState.value) {
            CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(6.dp))
        }
        Text("Создать")
    }
}
