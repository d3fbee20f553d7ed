/*
 * Builds the chat header row from the current ChatUiState: an avatar, a one-line title that is
 * ellipsized when too long, and an optional status subtitle. Every value is read from state.value
 * during composition, so a change to the state recomposes the header.
 */
package com.solbelia.app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Заголовок чата: аватар, имя собеседника и его статус.
 */
@Composable
internal fun ChatTitle(chatId: String, state: State<ChatUiState>) {
    // Falls back in order: a non-blank partner name, then a label built from partnerId, then one
    // built from chatId. For example, a name of spaces with partnerId 7 yields "Пользователь #7".
    val title = state.value.partnerName
        ?.takeIf { it.isNotBlank() }
        ?: state.value.partnerId?.let { "Пользователь #$it" }
        ?: "Чат $chatId"
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The initial comes from the raw partnerName, so a name made of spaces supplies a space,
        // while a null or empty name gives null.
        HeaderAvatar(state.value.partnerAvatar, state.value.partnerName?.firstOrNull()?.toString())
        Spacer(Modifier.width(10.dp))
        Column {
            Text(
                title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Typing takes priority over online, which takes priority over last-seen time; when
            // none is set, no subtitle is drawn.
            val sub = when {
                state.value.partnerTyping -> "печатает…"
                state.value.partnerOnline -> "онлайн"
                state.value.partnerLastSeenAt != null ->
                    "был ${formatLastSeen(state.value.partnerLastSeenAt!!)}"
                else -> null
            }
            if (sub != null) {
                Text(
                    sub,
                    style = MaterialTheme.typography.labelSmall,
                    color = if (state.value.partnerTyping)
                        MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
