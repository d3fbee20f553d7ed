/*
 * Starts a chat sync on the given scope, with a shared flag marking the refresh as running.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.MutableState
import com.solbelia.app.chat.data.ChatRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// ---- обновление списка -----------------------------------------------------
internal class RefreshChatsAction(private val scope: CoroutineScope, private val refreshing: MutableState<Boolean>, private val repo: ChatRepository) : Function0<Unit> {
    override fun invoke() {
        // Set before launching, so the indicator shows at once rather than when the coroutine
        // starts.
        refreshing.value = true
        scope.launch {
            repo.syncChats()
            // Reset inside the coroutine after syncChats returns, so the flag spans the whole
            // sync.
            refreshing.value = false
        }
    }
}
