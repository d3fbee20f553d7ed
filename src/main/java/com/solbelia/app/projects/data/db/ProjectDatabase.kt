package com.solbelia.app.projects.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Кэш проектов и outbox новых проектов. Синглтон на приложение через [get].
 */
@Database(
    entities = [ProjectEntity::class, ProjectMemberEntity::class, ProjectAttachmentEntity::class],
    version = 1,
    exportSchema = false,
)
abstract class ProjectDatabase : RoomDatabase() {
    abstract fun projectDao(): ProjectDao

    companion object {
        @Volatile private var instance: ProjectDatabase? = null

        fun get(context: Context): ProjectDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, ProjectDatabase::class.java, "projects.db")
                    .fallbackToDestructiveMigration()
                    .build().also { instance = it }
            }
    }
}
