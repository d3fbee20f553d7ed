package com.solbelia.app.chat.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

/** DAO списка чатов: локальный кэш + реактивные потоки для списка. */
@Dao
interface ChatDao {

  /**
   * id breaks ties between equal lastMessageCreatedAt values, so the order stays stable.
   */
  @Query("SELECT * FROM chats ORDER BY lastMessageCreatedAt DESC, id DESC")
  fun observeChats(): Flow<List<ChatEntity>>

  /** Суммарный счётчик непрочитанного по всем чатам — реактивный. */
  @Query("SELECT COALESCE(SUM(unreadCount), 0) FROM chats")
  fun observeTotalUnread(): Flow<Int>

  @Query("SELECT * FROM chats ORDER BY lastMessageCreatedAt DESC, id DESC")
  suspend fun getAll(): List<ChatEntity>

  @Query("SELECT * FROM participants WHERE chatId = :chatId")
  suspend fun getParticipants(chatId: String): List<ParticipantEntity>

  /**
   * A row with the same primary key is updated in place (not deleted and re-inserted), so the
   * chat's messages and participants stay.
   */
  @Upsert suspend fun upsertChats(chats: List<ChatEntity>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsertParticipants(participants: List<ParticipantEntity>)

  @Query("DELETE FROM chats")
  suspend fun clear()

  @Query("DELETE FROM chats WHERE id NOT IN (:ids)")
  suspend fun deleteAllExcept(ids: List<String>)

  @Query("DELETE FROM participants")
  suspend fun clearParticipants()

  @Query("UPDATE chats SET avatarUrl = :avatarUrl WHERE id = :id")
  suspend fun updateAvatarUrl(id: String, avatarUrl: String)

  /** Deletes the chat; its messages and participants go with it (CASCADE). */
  @Query("DELETE FROM chats WHERE id = :id")
  suspend fun deleteById(id: String)

  @Query("SELECT * FROM chats WHERE id = :id")
  suspend fun getById(id: String): ChatEntity?

  /** Заменяет кэш снапшотом сервера в одной транзакции. */
  @Transaction
  suspend fun replaceAll(chats: List<ChatEntity>, participants: List<ParticipantEntity>) {
    // All steps commit together, so observers never see the cache empty between the clear
    // and the inserts. Only chats missing from the snapshot are deleted: deleting a chat row also
    // deletes its messages.
    deleteAllExcept(chats.map { it.id })
    clearParticipants()
    upsertChats(chats)
    upsertParticipants(participants)
  }
}
