/*
 * Converts message DTOs into database entities; attachments become separate rows that point back
 * to their message id.
 */
package com.solbelia.app.chat.data

import com.solbelia.app.chat.data.db.AttachmentEntity
import com.solbelia.app.chat.data.db.MessageEntity
import com.solbelia.app.chat.data.dto.AttachmentDto
import com.solbelia.app.chat.data.dto.MessageDto

/**
 * Reply fields flatten into three nullable columns, the deliveredTo and readBy lists are
 * comma-joined so [4, 9] becomes "4,9", and missing reactions give zero counts with a null
 * reactMy.
 */
fun MessageDto.toEntity(): MessageEntity = MessageEntity(
    id = id,
    chatId = chatId,
    senderId = senderId,
    senderName = senderName,
    type = type,
    text = text,
    replyToId = replyTo?.id,
    replyToText = replyTo?.text,
    replyToSenderName = replyTo?.senderName,
    edited = edited,
    createdAt = createdAt,
    editedAt = editedAt,
    deliveredToCsv = deliveredTo.joinToString(separator = ","),
    readByCsv = readBy.joinToString(separator = ","),
    reactUp = reactions?.up ?: 0,
    reactDown = reactions?.down ?: 0,
    reactMy = reactions?.my,
)

fun MessageDto.attachmentEntities(): List<AttachmentEntity> =
    attachments.map { it.toEntity(messageId = id) }

/**
 * The attachment keeps its own id, and messageId comes from the enclosing message rather than the
 * DTO.
 */
fun AttachmentDto.toEntity(messageId: String): AttachmentEntity = AttachmentEntity(
    id = id,
    messageId = messageId,
    type = type,
    url = url,
    thumbnailUrl = thumbnailUrl,
    filename = filename,
    sizeBytes = sizeBytes,
    mimeType = mimeType,
    width = width,
    height = height,
    durationMs = durationMs,
)
