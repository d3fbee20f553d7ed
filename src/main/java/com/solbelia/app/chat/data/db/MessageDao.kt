package com.solbelia.app.chat.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao {
    /**
     * A row with the same primary key is updated in place, so a repeated message overwrites the
     * stored copy and keeps its attachments.
     */
    @Upsert
    suspend fun upsertMessages(messages: List<MessageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAttachments(attachments: List<AttachmentEntity>)

    @Query("SELECT * FROM messages WHERE chatId = :chatId ORDER BY createdAt DESC, length(id) DESC, id DESC LIMIT :limit")
    suspend fun getRecent(chatId: String, limit: Int = 50): List<MessageEntity>

    /** Oldest first: the screen shows the list top-down and pages older messages from the first.
     *  Within one second numeric ids go by length first ("99" before "123"), pending "local_…" rows last. */
    @Transaction
    @Query("SELECT * FROM messages WHERE chatId = :chatId ORDER BY createdAt ASC, length(id) ASC, id ASC")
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
     * Rows still waiting in the outbox.
     */
    @Query("SELECT * FROM messages WHERE sendState = 'pending'")
    suspend fun getAllPending(): List<MessageEntity>

    @Query("DELETE FROM messages WHERE id = :id AND chatId = :chatId")
    suspend fun deleteForChatId(chatId: String, id: String)

    @Query("DELETE FROM messages WHERE chatId = :chatId")
    suspend fun deleteForChat(chatId: String)

    @Query("SELECT reactUp, reactDown, reactMy FROM messages WHERE id = :messageId")
    suspend fun getReactionRow(messageId: String): ReactionRow?

    @Query("SELECT id, deliveredToCsv, readByCsv FROM messages WHERE id = :messageId")
    suspend fun getDeliveryRow(messageId: String): DeliveryRow?

    @Query("UPDATE messages SET deliveredToCsv = :deliveredToCsv, readByCsv = :readByCsv WHERE id = :messageId")
    suspend fun updateDelivery(messageId: String, deliveredToCsv: String, readByCsv: String)

    /** Adds the user to the delivered list, and to the read list when the state is "read". */
    @Transaction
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
     * Replaces both counts and the own reaction together.
     */
    @Query("UPDATE messages SET reactUp = :up, reactDown = :down, reactMy = :my WHERE id = :messageId")
    suspend fun updateReactions(messageId: String, up: Int, down: Int, my: String?)

    /** Messages of [chatId] not sent by [readerId], up to and including [messageId] by createdAt. */
    @Query("SELECT * FROM messages WHERE chatId = :chatId AND senderId != :readerId AND createdAt <= (SELECT createdAt FROM messages WHERE id = :messageId)")
    suspend fun getOthersUpTo(chatId: String, readerId: Int, messageId: String): List<MessageEntity>

    @Query("DELETE FROM messages")
    suspend fun clear()
}
