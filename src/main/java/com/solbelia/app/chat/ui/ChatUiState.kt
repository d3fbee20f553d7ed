/*
 * Holds a chat screen's state in one immutable data class whose fields all have defaults, so
 * `ChatUiState()` gives an empty state and changed states can be made with `copy`.
 */
package com.solbelia.app.chat.ui

import android.net.Uri
import com.solbelia.app.chat.data.db.MessageWithAttachments
import com.solbelia.app.chat.data.dto.AttachmentDto

/**
 * The nullable partner, user, reply, edit and error fields default to null. Attached files appear
 * twice: `pendingAttachments` holds `AttachmentDto` values and `pendingLocalUris` holds Android
 * `Uri` values.
 */
data class ChatUiState(
    val messages: List<MessageWithAttachments> = emptyList(),
    val input: String = "",
    val sending: Boolean = false,
    val pendingAttachments: List<AttachmentDto> = emptyList(),
    val uploading: Boolean = false,
    val partnerId: Int? = null,
    val partnerName: String? = null,
    val partnerAvatar: String? = null,
    val partnerOnline: Boolean = false,
    val myUserId: Int? = null,
    val error: String? = null,
    val historyLoaded: Boolean = false,
    val loadingOlder: Boolean = false,
    val noMoreOlder: Boolean = false,
    val replyTo: ReplyTarget? = null,
    val editing: EditTarget? = null,
    val offline: Boolean = false,
    val partnerTyping: Boolean = false,
    val partnerLastSeenAt: String? = null,
    val pendingLocalUris: List<Uri> = emptyList(),
)
