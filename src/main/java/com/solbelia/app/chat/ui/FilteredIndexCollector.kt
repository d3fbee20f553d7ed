package com.solbelia.app.chat.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Передаёт дальше только непустые (не null) индексы.
 */
private class FilteredIndexCollector(
    private val downstream: FlowCollector<Int?>
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // Null is dropped silently, so downstream only ever sees non-null indices.
        if (value != null) downstream.emit(value)
    }
}
