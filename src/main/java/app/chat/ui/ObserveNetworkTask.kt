/*
 * Collects the states flow of the NetworkMonitor for this application and hands every emitted
 * value to a ChatStateCollector bound to the view model.
 */
package app.chat.ui

import android.app.Application
import app.chat.network.NetworkMonitor

internal class ObserveNetworkTask(
    private val application: Application,
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        val networkMonitor = NetworkMonitor.get(application)
        // Suspends while the states flow emits; ChatStateCollector is created with 1.
        networkMonitor.states.collect(ChatStateCollector(viewModel, 1))
    }
}
