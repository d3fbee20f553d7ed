package com.solbelia.app.chat.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao {
    /**
     * REPLACE removes any row with the same primary key and inserts the new one, so a repeated
     * message overwrites the stored copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertMessages(messages: List<MessageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAttachments(attachments: List<AttachmentEntity>)

    @Query("SELECT * FROM messages WHERE chatId = :chatId ORDER BY createdAt DESC LIMIT :limit")
    suspend fun getRecent(chatId: String, limit: Int = 50): List<MessageEntity>

    @Transaction
    @Query("SELECT * FROM messages WHERE chatId = :chatId ORDER BY createdAt DESC")
    fun observeWithAttachments(chatId: String): Flow<List<MessageWithAttachments>>

    /**
     * id DESC breaks ties between messages with equal createdAt, so their order stays the same
     * across emissions.
     */
    @Query("SELECT * FROM messages WHERE chatId = :chatId ORDER BY createdAt DESC, id DESC")
    fun observeForChat(chatId: String): Flow<List<MessageEntity>>

    @Query("SELECT * FROM attachments WHERE id IN (:ids)")
    suspend fun getAttachments(ids: List<String>): List<AttachmentEntity>

    /**
     * Any non-null syncState counts as pending here, whatever its value.
     */
    @Query("SELECT * FROM messages WHERE syncState IS NOT NULL")
    suspend fun getAllPending(): List<MessageEntity>

    @Query("DELETE FROM messages WHERE id = :id AND chatId = :chatId")
    suspend fun deleteForChatId(chatId: String, id: String)

    @Query("DELETE FROM messages WHERE chatId = :chatId")
    suspend fun deleteForChat(chatId: String)

    @Query("SELECT id, reactionsJson FROM messages WHERE id = :messageId")
    suspend fun getReactionRow(messageId: String): ReactionRow?

    @Query("SELECT id, deliveredToCsv, readByCsv FROM messages WHERE id = :messageId")
    suspend fun getDeliveryRow(messageId: String): DeliveryRow?

    @Query("UPDATE messages SET deliveredToCsv = :deliveredToCsv, readByCsv = :readByCsv WHERE id = :messageId")
    suspend fun updateDelivery(messageId: String, deliveredToCsv: String, readByCsv: String)

    /** Adds the user to the delivered list, and to the read list when the state is "read". */
    suspend fun patchDelivery(messageId: String, userId: Int, state: String) {
        // Returns without writing anything when the message is not stored locally.
        val row = getDeliveryRow(messageId) ?: return
        val delivered = csvAdd(row.deliveredToCsv, userId)
        // Only the exact string "read" touches the read list. Any other state updates the
        // delivered list alone.
        val read = if (state == "read") csvAdd(row.readByCsv, userId) else row.readByCsv
        updateDelivery(messageId, delivered, read)
    }

    /**
     * Replaces the count, version and JSON together. The version is stored as given and is not
     * compared with the current one.
     */
    @Query("UPDATE messages SET reactionCount = :reactionCount, reactionsVersion = :version, reactionsJson = :reactionsJson WHERE id = :messageId")
    suspend fun updateReactions(messageId: String, reactionCount: Int, version: Int, reactionsJson: String)

    @Query("DELETE FROM messages")
    suspend fun clear()
}
