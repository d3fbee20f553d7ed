package com.solbelia.app.chat.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a ChatEntity row also deletes its messages. The chatId index keeps that cascade
 * and per-chat queries from scanning the whole table.
 */
@Entity(
    tableName = "messages",
    foreignKeys = [ForeignKey(
        entity = ChatEntity::class,
        parentColumns = ["id"],
        childColumns = ["chatId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("chatId"), Index("createdAt"), Index("chatId", "createdAt"), Index("sendState")]
)
/**
 * A chatId must already exist in the parent chat table, or the insert fails the foreign key check.
 */
data class MessageEntity(
    @PrimaryKey val id: String,
    val chatId: String,
    val senderId: Int,
    val senderName: String?,
    val type: String,
    val text: String?,
    val replyToId: String?,
    val replyToText: String?,
    val replyToSenderName: String?,
    val edited: Boolean,
    val createdAt: String?,
    val editedAt: String?,
    val deliveredToCsv: String,
    val readByCsv: String,
    @ColumnInfo(defaultValue = "0") val reactUp: Int = 0,
    @ColumnInfo(defaultValue = "0") val reactDown: Int = 0,
    val reactMy: String? = null,
    // состояние отправки сообщения, по умолчанию "sent"
    val sendState: String = "sent",
    // клиентский id исходящего сообщения
    val clientMessageId: String? = null,
    // CSV локальных Uri вложений
    val localAttachmentUrisCsv: String = "",
    // CSV id вложений, загруженных до отправки
    val attachmentIdsCsv: String = "",
)
