/*
 * Fills the partner fields of the chat screen in three steps. First it applies the cached chat
 * row's title and avatar, then the user fetched by userId, then it writes the avatar back into the
 * chat row. Every screen change goes through update on viewModel.uiState, so only the named fields
 * are replaced and the rest of the state is kept. With a null userId only the cache step runs.
 */
package app.chat.ui

import android.app.Application
import com.solbelia.app.chat.data.db.ChatDao
import com.solbelia.app.chat.data.db.ChatDatabase
import com.solbelia.app.chat.data.dto.UserDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class PartnerInfoLoader(
    val viewModel: ChatViewModel,
    val userId: Int?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Set from the fetch result, so that the update lambda and the write-back both read the same
     * user.
     */
    private var user: UserDto? = null
    /**
     * Taken from ChatDatabase.get for the write-back, apart from the repository's database that
     * step 1 reads.
     */
    private var chatDao: ChatDao? = null

    /**
     * Cached values are applied before the network call, so they stay visible if the fetch fails.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 1. Mostrar dados do cache
        val cached = viewModel.repository.database.chatDao().getById(viewModel.chatId)
        // With no cached row the screen state is left as it is until the fetch.
        if (cached != null) {
            viewModel.uiState.update { current ->
                current.copy(
                    partnerName = cached.title,
                    partnerAvatar = cached.avatarUrl,
                )
            }
        }

        // 2. Busca dados do usuário
        if (userId != null) {
            val result = viewModel.repository.getUser(userId)
            // Failure returns silently, with no error shown and the chat cache untouched.
            if (result.isFailure) return
            // getOrThrow cannot throw here, because failure already returned above.
            user = result.getOrThrow()

            // A null name or avatar keeps the current value, while online status and lastSeenAt
            // are always overwritten.
            viewModel.uiState.update { current ->
                current.copy(
                    partnerName = user!!.name ?: current.partnerName,
                    partnerAvatar = user!!.avatarUrl ?: current.partnerAvatar,
                    partnerOnline = user!!.isOnline,
                    lastSeenAt = user!!.lastSeenAt,
                )
            }

            // 3. Salva avatarUrl no cache do chat
            val avatarUrl = user!!.avatarUrl
            // A null or blank avatar skips the write-back completely.
            if (avatarUrl != null && !avatarUrl.isBlank()) {
                // Database errors here are swallowed and never abort the loader.
                runCatching {
                    val app = viewModel.getApplication<Application>()
                    chatDao = ChatDatabase.get(app).chatDao()
                    // The row is read again rather than reusing cached, so the check sees the
                    // avatar as it is now.
                    val existing = chatDao!!.getById(viewModel.chatId)
                    // Only fills an empty avatar, so an existing non-blank URL is never replaced.
                    if (existing != null && existing.avatarUrl.isNullOrBlank()) {
                        // Writes a copy of the whole row in which only avatarUrl changes, and the
                        // other columns keep the values just read.
                        chatDao!!.upsertChats(
                            listOf(existing.copy(avatarUrl = user!!.avatarUrl))
                        )
                    }
                }
            }
        }
    }
}
