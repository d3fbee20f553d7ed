/*
 * Applies realtime typing and presence signals to the chat view model's state. Typing from other
 * chats or from the current user is dropped; a true signal marks the partner as typing and starts
 * a 6-second job that clears it. Presence changes are taken only from the known partner.
 */
package com.solbelia.app.chat.ui

import androidx.lifecycle.viewModelScope

import com.solbelia.app.chat.data.RealtimeSignal

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class RealtimeSignalCollector(
    private val viewModel: ChatViewModel
) : FlowCollector<RealtimeSignal> {
    override suspend fun emit(signal: RealtimeSignal) {
        when (signal) {
            is RealtimeSignal.Typing -> {
                if (signal.chatId != viewModel.chatId) return
                val me = viewModel._state.value.myUserId
                // While myUserId is still null, the user's own typing signals are not filtered
                // out.
                if (me != null && signal.userId == me) return
                viewModel._state.update { it.copy(partnerTyping = signal.isTyping) }
                // Each signal cancels the pending reset, so repeated true signals restart the
                // 6-second window and a false one stops it.
                viewModel.partnerTypingResetJob?.cancel()
                if (signal.isTyping) {
                    // Сбрасываем индикатор набора, если за 6 секунд не пришло новых сигналов
                    viewModel.partnerTypingResetJob = viewModel.viewModelScope.launch {
                        delay(6000)
                        viewModel._state.update { it.copy(partnerTyping = false) }
                    }
                }
            }
            is RealtimeSignal.Presence -> {
                val partner = viewModel._state.value.partnerId ?: return
                if (signal.userId != partner) return
                // A null lastSeenAt keeps the previous value.
                viewModel._state.update {
                    it.copy(
                        partnerOnline = signal.isOnline,
                        partnerLastSeenAt = signal.lastSeenAt ?: it.partnerLastSeenAt
                    )
                }
            }
        }
    }
}
