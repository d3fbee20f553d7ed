/*
 * Two dialog buttons driven by shared states: Отмена runs ResetVisibilityAction and Удалить runs
 * SubmitProjectAction. Both are disabled while busy is true, and the confirm button swaps its
 * label for a small spinner.
 */
package projectui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.projects.compose.ResetVisibilityAction
import app.projects.compose.SubmitProjectAction
import app.projects.repository.ProjectRepository

/** The delete confirmation's "Отмена": closes the dialog unless the delete is running. */
@Composable
fun DeleteDismissButton(busy: S.Y_2, visible: S.Y_2) {
    // Rebuilt only when a different busy or visible object is passed, not when their values
    // change.
    val dismiss = remember(busy, visible) { ResetVisibilityAction(busy, visible, 0) }
    TextButton(onClick = { dismiss.invoke() }, enabled = !(busy.value as Boolean)) { Text("Отмена") }
}

/** The delete confirmation's "Удалить": starts the delete (SubmitProjectAction), a spinner while it runs. */
@Composable
fun DeleteConfirmButton(
    scope: B7.e_2,
    repository: ProjectRepository,
    busy: S.Y_2,
    error: S.Y_2,
    visible: S.Y_2,
    projectId: String,
    onDone: l7.a_2,
) {
    val submit = remember(scope, repository, busy, error, visible, projectId, onDone) {
        SubmitProjectAction(scope, repository, busy, error, visible, projectId, onDone)
    }
    // Read once so the enabled flag and the choice between spinner and label agree; a non-Boolean
    // value here throws ClassCastException.
    val isBusy = busy.value as Boolean
    TextButton(onClick = { submit.invoke() }, enabled = !isBusy) {
        if (isBusy) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Удалить")
    }
}
