/*
 * Hands the view model's chat id and repository to a MessagesFetcher and suspends until its fetch
 * returns.
 */
package app.chat.ui

import app.chat.repository.MessagesFetcher

internal class ChatMessagesSync(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        val chatIdValue = viewModel.chatId
        val repo = viewModel.repository
        // Never reassigned, so the fetcher always gets a null cursor.
        var cursor: String? = null
        MessagesFetcher().also {
            it.chatId = chatIdValue
            it.repository = repo
            it.cursor = cursor
            it.limit = 20
        }.fetch()
    }
}
