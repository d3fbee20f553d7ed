/*
 * Renders one chat as a full-width Material 3 ListItem whose headline and leading icon come from
 * the shared ChatListRowHeadline and ChatListRowLeadingIcon values, and whose click runs
 * ChatClickAction.
 */
package com.solbelia.app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.solbelia.app.chat.data.ChatRepository
import com.solbelia.app.chat.data.db.ChatEntity

import kotlinx.coroutines.CoroutineScope

/**
 * As a ColumnScope extension it can only be called inside a Column; a new ChatClickAction is built
 * on each recomposition with the current chat, scope, repository and selection state.
 */
@Composable
internal fun ColumnScope.ChatListItem(
    chat: ChatEntity,
    scope: CoroutineScope,
    repo: ChatRepository,
    selectedChat: MutableState<ChatEntity?>,
) {
    ListItem(
        headlineContent = ChatListRowHeadline,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = ChatClickAction(chat, scope, repo, selectedChat)),
        leadingContent = ChatListRowLeadingIcon,
    )
}
