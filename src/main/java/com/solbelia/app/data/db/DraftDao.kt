/*
 * Room access to draft_projects: reads of unpublished rows, counted or listed, plus single-row
 * insert, update and delete.
 */
package com.solbelia.app.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface DraftDao {
    /**
     * Lists every status except 'published', newest createdAt first; the Flow re-emits when the
     * table changes.
     */
    @Query("SELECT * FROM draft_projects WHERE status != 'published' ORDER BY createdAt DESC")
    fun getAllDrafts(): Flow<List<DraftProject>>

    @Query("SELECT * FROM draft_projects WHERE id = :id")
    suspend fun getDraftById(id: Long): DraftProject?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(draft: DraftProject): Long

    @Update
    suspend fun update(draft: DraftProject)

    @Delete
    suspend fun delete(draft: DraftProject)

    @Query("SELECT COUNT(*) FROM draft_projects WHERE status != 'published'")
    suspend fun getDraftCount(): Int

    @Query("SELECT COUNT(*) FROM draft_projects WHERE status != 'published'")
    fun getDraftCountFlow(): Flow<Int>
}
