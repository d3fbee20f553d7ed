/*
 * Copies the row's message text with copyToClipboard, then clears selectedRow; MessageActionsSheet
 * offers this only when that text is non-null and non-blank.
 */
package com.solbelia.app.chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.solbelia.app.chat.data.db.MessageWithAttachments

internal class CopyMessageText(
    private val context: Context,
    private val row: MessageWithAttachments,
    private val selectedRow: MutableState<MessageWithAttachments?>,
) : () -> Unit { override fun invoke() {
    copyToClipboard(context, row.message.text)
    selectedRow.value = null
} }
