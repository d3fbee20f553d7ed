package com.solbelia.app.chat.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import flow.ChatFlow

/** DAO списка чатов: локальный кэш + реактивные потоки для списка. */
@Dao
interface ChatDao {

  /**
   * id breaks ties between equal lastMessageAt values, so the order stays stable.
   */
  @Query("SELECT * FROM chat ORDER BY lastMessageAt DESC, id DESC")
  fun observeChats(): ChatFlow<List<ChatEntity>>

  /** Суммарный счётчик непрочитанного по всем чатам — реактивный. */
  @Query("SELECT COALESCE(SUM(unreadCount), 0) FROM chat")
  fun observeTotalUnread(): ChatFlow<Int>

  @Query("SELECT * FROM chat ORDER BY lastMessageAt DESC, id DESC")
  suspend fun getAll(): List<ChatEntity>

  @Query("SELECT * FROM chat_participant WHERE chatId = :chatId")
  suspend fun getParticipants(chatId: String): List<ParticipantEntity>

  /**
   * With REPLACE, a row with the same primary key is overwritten.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun upsertChats(chats: List<ChatEntity>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsertParticipants(participants: List<ParticipantEntity>)

  @Query("DELETE FROM chat")
  suspend fun clear()

  @Query("SELECT * FROM chat WHERE id = :id")
  suspend fun getById(id: String): ChatEntity?

  /** Заменяет кэш снапшотом сервера в одной транзакции. */
  @Transaction
  suspend fun replaceAll(chats: List<ChatEntity>, participants: List<ParticipantEntity>) {
    // All three steps commit together, so observers never see the cache empty between the clear
    // and the inserts.
    clear()
    upsertChats(chats)
    upsertParticipants(participants)
  }
}
