/*
 * Wraps a flow of nullable indices and forwards only non-null values, subscribing to the source
 * anew each time this flow is collected.
 */
package com.solbelia.app.chat.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Отбрасывает пустые (null) индексы.
 */
private class FilteredIndexFlow(
    private val source: Flow<Int?>
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect(object : FlowCollector<Int?> {
            override suspend fun emit(value: Int?) {
                if (value != null) collector.emit(value)
            }
        })
    }
}
