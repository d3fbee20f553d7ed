package com.solbelia.app.chat.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room-сущность вложения сообщения.
 */
@Entity(tableName = "attachment")
data class AttachmentEntity(
    @PrimaryKey val id: String,
    val messageId: String,
    val type: String,
    val url: String,
    val thumbnailUrl: String?,
    val filename: String?,
    val sizeBytes: Long?,
    val mimeType: String?,
    val width: Int?,
    val height: Int?,
    val durationMs: Long?,
)
