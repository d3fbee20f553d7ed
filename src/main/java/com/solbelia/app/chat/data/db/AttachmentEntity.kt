/*
 * Holds one row per message attachment, linked to its message by messageId. With CASCADE, deleting
 * a message deletes its attachments, and the index on messageId serves lookups and cascading
 * deletes by message.
 */
package com.solbelia.app.chat.data.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room-сущность вложения сообщения.
 */
@Entity(
    tableName = "attachments",
    foreignKeys = [ForeignKey(
        entity = MessageEntity::class,
        parentColumns = ["id"],
        childColumns = ["messageId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("messageId")]
)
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
