package com.solbelia.app.chat.data.db

import androidx.room.Entity

/**
 * One row per user per chat; the same user may appear in several chats.
 */
@Entity(tableName = "participants", primaryKeys = ["chatId", "userId"])
data class ParticipantEntity(
    val chatId: String,
    val userId: Int,
    val name: String?,
    val avatarUrl: String?,
    val isOnline: Boolean,
)
