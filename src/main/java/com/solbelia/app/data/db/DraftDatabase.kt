/*
 * Builds one shared Room database file, drafts.db, holding the draft_projects table, and hands out
 * its DraftDao.
 */
package com.solbelia.app.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [DraftProject::class],
    version = 1,
    exportSchema = false
)
abstract class DraftDatabase : RoomDatabase() {
    abstract fun draftDao(): DraftDao

    companion object {
        @Volatile
        private var INSTANCE: DraftDatabase? = null

        fun getInstance(context: Context): DraftDatabase {
            // The second null check inside the lock stops two threads from each building a
            // database; applicationContext keeps no Activity alive.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    DraftDatabase::class.java,
                    "drafts.db"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
