/*
 * Builds the list of actions for a selected message row. Reply is always shown, Copy only when the
 * text is non-blank, and Edit and Delete only when isMine is true, with Edit also needing
 * non-blank text. Each item uses combinedClickable with an empty long-click object and a callback
 * object for the click. Reply, Copy and Edit act at once and then clear selectedRow, while Delete
 * only stages the row in pendingDelete so that ConfirmDelete can act on it later.
 */
package com.solbelia.app.chat.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.solbelia.app.chat.data.db.MessageWithAttachments

/** Contents of the bottom sheet with the actions available for a message. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ColumnScope.MessageActionsSheet(
    row: MessageWithAttachments,
    isMine: Boolean,
    vm: ChatViewModel,
    selectedRow: MutableState<MessageWithAttachments?>,
    context: Context,
    pendingDelete: MutableState<MessageWithAttachments?>,
) {
    ListItem(
        headlineContent = { Text("Reply") },
        modifier = Modifier.combinedClickable(
            onLongClick = ReplyLongClickNoOp,
            onClick = ReplyToMessage(vm, row, selectedRow),
        ),
        leadingContent = { Icon(Icons.AutoMirrored.Filled.Reply, contentDescription = null) },
    )
    // text?.isBlank() == false holds only for non-null, non-blank text; a null text yields null,
    // which is not false, so Copy is hidden.
    if (row.message.text?.isBlank() == false) ListItem(
        headlineContent = { Text("Copy") },
        modifier = Modifier.combinedClickable(
            onLongClick = CopyLongClickNoOp,
            onClick = CopyMessageText(context, row, selectedRow),
        ),
        leadingContent = { Icon(Icons.Filled.ContentCopy, contentDescription = null) },
    )
    if (isMine && row.message.text?.isBlank() == false) {
        ListItem(
            headlineContent = { Text("Edit") },
            modifier = Modifier.combinedClickable(
                onLongClick = EditLongClickNoOp,
                onClick = EditMessage(vm, row, selectedRow),
            ),
            leadingContent = { Icon(Icons.Filled.Edit, contentDescription = null) },
        )
    }
    // Delete does not check the text, so an own message that has only attachments can still be
    // deleted.
    if (isMine) {
        ListItem(
            headlineContent = { Text("Delete") },
            modifier = Modifier.combinedClickable(
                onLongClick = DeleteLongClickNoOp,
                onClick = RequestDelete(row, pendingDelete, selectedRow),
            ),
            leadingContent = { Icon(Icons.Filled.Delete, contentDescription = null) },
        )
    }
}
