package com.solbelia.app.projects.data.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

/**
 * DAO проектов. Upsert updates a row in place, so members and attachments of an updated project
 * are not cascaded away (REPLACE would delete and re-insert the project row).
 */
@Dao
interface ProjectDao {

    /** Unsent (outbox) rows have no createdAt and come first; the rest newest first. */
    @Query("SELECT * FROM projects ORDER BY createdAt IS NOT NULL, createdAt DESC, id DESC")
    fun observeAll(): Flow<List<ProjectEntity>>

    @Transaction
    @Query("SELECT * FROM projects WHERE id = :id")
    fun observeWithRelations(id: String): Flow<ProjectWithRelations?>

    /** The key is the project id or its slug. */
    @Transaction
    @Query("SELECT * FROM projects WHERE id = :key OR slug = :key LIMIT 1")
    fun observeByKey(key: String): Flow<ProjectWithRelations?>

    @Query("SELECT * FROM projects WHERE id = :id")
    suspend fun getById(id: String): ProjectEntity?

    @Query("SELECT * FROM projects")
    suspend fun getAllOnce(): List<ProjectEntity>

    /** Rows not yet accepted by the server. */
    @Query("SELECT * FROM projects WHERE sendState != :sent")
    suspend fun getOutbox(sent: String = "sent"): List<ProjectEntity>

    @Upsert
    suspend fun upsertProjects(projects: List<ProjectEntity>)

    @Upsert
    suspend fun upsertMembers(members: List<ProjectMemberEntity>)

    @Upsert
    suspend fun upsertAttachments(attachments: List<ProjectAttachmentEntity>)

    @Query("DELETE FROM projects WHERE id = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM projects WHERE sendState = :sendState")
    suspend fun deleteBySendState(sendState: String)

    /** Null leaves a field as it is. */
    @Query(
        "UPDATE projects SET title = COALESCE(:title, title), description = COALESCE(:description, description), " +
            "status = COALESCE(:status, status) WHERE id = :id"
    )
    suspend fun applyPushFields(id: String, title: String?, description: String?, status: String?)

    /**
     * The server list replaces every sent row (their members and attachments go with them by
     * cascade); outbox rows stay.
     */
    @Transaction
    suspend fun replaceAll(
        projects: List<ProjectEntity>,
        members: List<ProjectMemberEntity>,
        attachments: List<ProjectAttachmentEntity>,
    ) {
        deleteBySendState("sent")
        upsertProjects(projects)
        upsertMembers(members)
        upsertAttachments(attachments)
    }
}
