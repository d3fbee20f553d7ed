/*
 * Turns listState into a flow by wrapping ScrollPositionReader with S.d_2.S and z7.D_2.h, then
 * suspends collecting it. Each value goes to a MultiStepLambda that wraps a LoadOlderCollector and
 * holds state.
 */
package app.chat.ui

import kotlinx.coroutines.CoroutineScope

class LoadOlderOnScrollTask(
    val listState: A.G_2,
    val viewModel: ChatViewModel,
    val state: S.Y_2<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val firstIndexFlow = z7.D_2.h(
            S.d_2.S(ScrollPositionReader(listState, 1))
        )
        // Case 0 forwards index 0 only while older messages can still be loaded.
        firstIndexFlow.collect(MultiStepLambda(LoadOlderCollector(viewModel, 0), 0, state))
    }
}
