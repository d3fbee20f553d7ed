package app.chat.ui

import kotlinx.coroutines.CoroutineScope

class ChatFlowCollector(
    val controller: A.G_2,
    val viewModel: ChatViewModel,
    val state: S.Y_2<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val f = z7.D_2.h(
            S.d_2.S(ScrollPositionReader(controller, 1))
        )
        // Case 0 forwards index 0 only while older messages can still be loaded.
        f.collect(MultiStepLambda(LoadOlderCollector(viewModel, 0), 0, state))
    }
}
