package com.solbelia.app.chat.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/** Passes the index on only when the top is reached and older messages can still be loaded. */
internal class LoadOlderFilter(private val collector: FlowCollector<Int>, private val state: State<ChatUiState>) : FlowCollector<Int> {
   override suspend fun emit(value: Int) {
      // Forwards only index 0, and only when no load is running, more older messages exist, and
      // the list is non-empty. For example, with index 0, idle state and 5 messages, the value is
      // forwarded.
      if (value == 0 && !this.state.value.loadingOlder && !this.state.value.noMoreOlder && !this.state.value.messages.isEmpty()) {
         this.collector.emit(value)
      }
   }
}
