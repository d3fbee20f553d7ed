/*
 * Gates a flow of nullable indices on the chat state, forwarding a value only while historyLoaded
 * is true; null values are not filtered out.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Пропускает индексы дальше только при выполнении условия на состояние чата.
 */
private class StateFilteredIndexFlow(
    private val source: Flow<Int?>,
    private val stateDelegate: State<ChatUiState>
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect(object : FlowCollector<Int?> {
            override suspend fun emit(value: Int?) {
                // The check runs at each emission, so indices that arrive before history loads are
                // dropped rather than held back.
                if (stateDelegate.value.historyLoaded) {
                    collector.emit(value)
                }
            }
        })
    }
}
