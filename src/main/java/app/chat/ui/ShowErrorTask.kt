/*
 * Passes the screen's current error to the snackbar host through d3_2.b, then clears the error in
 * viewModel.uiState. The error is read from uiState but cleared through the view model, so both
 * must reflect the same screen state.
 */
package app.chat.ui

import O.d3_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

/**
 * Показывает ошибку из состояния экрана и затем сбрасывает её в состоянии.
 */
internal class ShowErrorTask(
    private val uiState: MutableState<ChatUiState>,
    private val snackbarHost: d3_2,
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        // With no error nothing is passed on and the state is left as is.
        val error = uiState.value.error ?: return
        d3_2.b(snackbarHost, error)
        // Cleared only after d3_2.b returns, so cancelling earlier keeps the error.
        viewModel.uiState.update { it.copy(error = null) }
    }
}
