/*
 * Stores a chat member's name, avatar URL and online flag, one row per chat and user.
 */
package com.solbelia.app.chat.data.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting the parent chat row cascades to its participant rows.
 */
@Entity(
    tableName = "participants",
    primaryKeys = ["chatId", "userId"],
    foreignKeys = [ForeignKey(
        entity = ChatEntity::class,
        parentColumns = ["id"],
        childColumns = ["chatId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("chatId")]
)
data class ParticipantEntity(
    val chatId: String,
    val userId: Int,
    val name: String?,
    val avatarUrl: String?,
    val isOnline: Boolean,
)
