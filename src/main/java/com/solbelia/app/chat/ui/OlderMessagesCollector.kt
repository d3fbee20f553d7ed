/*
 * Asks the view model to load older messages on every emitted index, ignoring the value itself.
 */
package com.solbelia.app.chat.ui

import kotlinx.coroutines.flow.FlowCollector

internal class OlderMessagesCollector(private val vm: ChatViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        vm.loadOlder()
    }
}
