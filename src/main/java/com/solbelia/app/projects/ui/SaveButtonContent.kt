/*
 * Draws the save button's row content: a small spinner and a gap while saving is in progress, then
 * a label picked by the online flag.
 */
package com.solbelia.app.projects.ui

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

class SaveButtonContent(
    private val online: Boolean,
    private val savingState: MutableState<Boolean>
) {
    @Composable
    operator fun RowScope.invoke() {
        // Reading the state during composition lets a change to savingState recompose this
        // content, which shows or hides the spinner.
        if (savingState.value) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        }
        // Online shows the create-project label; offline shows the save-draft label.
        Text(if (online) "Создать проект" else "Сохранить черновик")
    }
}
