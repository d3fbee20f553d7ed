/*
 * Refreshes the chats through the view model's repository, then sends the chats-refreshed
 * notification using the view model's Application.
 */
package app.chat.ui

import android.app.Application
import app.events.notifyChatsRefreshed

internal class RefreshChatsJob(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        // Listeners are notified only after refresh returns without throwing.
        viewModel.repository.refresh()
        notifyChatsRefreshed(viewModel.getApplication<Application>())
    }
}
