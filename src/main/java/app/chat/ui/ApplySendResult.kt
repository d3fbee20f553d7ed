/*
 * Saves an edit to an existing message through the repository; success clears the input and edit
 * target, while failure keeps the text and records the error message.
 */
package app.chat.ui

import kotlinx.coroutines.flow.update

internal class ApplySendResult(private val owner: ChatViewModel, private val edit: EditTarget, private val input: String) {

    suspend operator fun invoke() {
        val result = owner.repository.editMessage(edit.messageId, input)
        owner.uiStateFlow.update {
            if (result.isSuccess) {
                it.copy(input = "", editing = null, isSending = false)
            } else {
                it.copy(isSending = false, error = result.exceptionOrNull()?.message)
            }
        }
    }
}
