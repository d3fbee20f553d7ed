package com.solbelia.app.chat.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class OnlineStatusCollector(
    private val viewModel: ChatViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(online: Boolean) {
        // offline is the inverse of online, and it is set before any outbox flush.
        viewModel._state.update { it.copy(offline = !online) }
        // При появлении сети отправляем накопленные сообщения
        if (online) viewModel.repo.flushOutbox()
    }
}
