package com.solbelia.app.chat.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Сообщает модели о сообщении, ставшем видимым по индексу в списке.
 */
internal class VisibleMessageCollector(
    private val vm: ChatViewModel,
    private val stateDelegate: State<ChatUiState>
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        val list = stateDelegate.value.messages
        // A null or out-of-range index does nothing, so a stale index against a shorter message
        // list is ignored.
        val item = value?.let { list.getOrNull(it) } ?: return
        vm.onMessageVisible(item.message.id)
    }
}
