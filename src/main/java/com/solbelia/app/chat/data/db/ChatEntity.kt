/*
 * Stores one row per chat in the Room table "chats", with the latest message's fields copied onto
 * the chat row.
 */
package com.solbelia.app.chat.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Timestamps are stored as strings, so the indexes sort updatedAt and pinnedAt as text.
 */
@Entity(tableName = "chats", indices = [Index("updatedAt"), Index("pinnedAt")])
data class ChatEntity(
    @PrimaryKey val id: String,
    val type: String,
    val title: String?,
    val avatarUrl: String?,
    val unreadCount: Int,
    val mutedUntil: String?,
    val pinnedAt: String?,
    val updatedAt: String?,
    val lastMessageId: String?,
    val lastMessageText: String?,
    val lastMessageSenderId: Int?,
    val lastMessageCreatedAt: String?,
    val lastMessageType: String?,
)
