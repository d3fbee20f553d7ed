/*
 * Turns a snapshot read of the list state into a flow and hands each new value to a
 * ScrollCollector, along with the repository and the three string states.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.chat.flows.ScrollCollector
import app.chat.repository.ChatRepository
import kotlinx.coroutines.flow.distinctUntilChanged

internal class CombineFlowsJob(
    private val listState: A.G_2,
    private val repository: ChatRepository,
    private val state1: MutableState<String?>,
    private val state2: MutableState<String?>,
    private val state3: MutableState<String?>,
) {
    suspend operator fun invoke() {
        // Suspends until the coroutine is cancelled or the collector throws, since snapshotFlow
        // does not complete on its own.
        snapshotFlow(ScrollSnapshot(listState, 3))
            .distinctUntilChanged()
            .collect(ScrollCollector(repository, state1, state2, state3, 2))
    }
}
