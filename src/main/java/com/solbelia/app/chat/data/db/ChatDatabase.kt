/*
 * Room database for the chat cache, holding chats, participants, messages and attachments, with
 * DAOs for chats and messages. One instance per process is built on the first call to get and
 * reused after that.
 */
package com.solbelia.app.chat.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Кэш чата (схема версии 5). Синглтон на приложение через [get].
 */
@Database(
    entities = [ChatEntity::class, ParticipantEntity::class, MessageEntity::class, AttachmentEntity::class],
    version = 5,
    exportSchema = false,
)
abstract class ChatDatabase : RoomDatabase() {
    abstract fun chatDao(): ChatDao
    abstract fun messageDao(): MessageDao

    companion object {
        @Volatile private var instance: ChatDatabase? = null

        /**
         * Double-checked locking: the first check skips the lock once the database exists. The
         * second check, inside synchronized, stops two threads that race in from building two
         * databases.
         */
        fun get(context: Context): ChatDatabase =
            instance ?: synchronized(this) {
                // The cache can always be refetched, so an older schema is dropped, not migrated.
                instance ?: Room.databaseBuilder(context.applicationContext, ChatDatabase::class.java, "chat.db")
                    .fallbackToDestructiveMigration()
                    .build().also { instance = it }
            }
    }
}
