/*
 * Room pairs each message with the attachment rows whose messageId matches its id.
 */
package com.solbelia.app.chat.data.db

import androidx.room.Embedded
import androidx.room.Relation

data class MessageWithAttachments(
    @Embedded val message: MessageEntity,
    @Relation(parentColumn = "id", entityColumn = "messageId")
    val attachments: List<AttachmentEntity>,
)
