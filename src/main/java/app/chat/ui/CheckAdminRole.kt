/*
 * Sets adminState from the stored user's position, comparing it with the literal admin label.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.chat.repository.ChatRepository
import app.chat.repository.TokenStore

internal suspend fun checkAdminRole(
    context: Context,
    adminState: MutableState<Boolean>
) {
    // If no user id is stored or the user fetch fails, adminState keeps its previous value.
    val userId = TokenStore.getPrefs(context).getUserId() ?: return
    val repository = ChatRepository.get(context.applicationContext)
    val user = repository.getUser(userId).getOrNull() ?: return
    adminState.value = user.position == "Админ"
}
