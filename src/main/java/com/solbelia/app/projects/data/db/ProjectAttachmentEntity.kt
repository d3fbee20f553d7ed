package com.solbelia.app.projects.data.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Вложение проекта. Deleting a project deletes its attachments.
 */
@Entity(
    tableName = "project_attachments",
    foreignKeys = [
        ForeignKey(
            entity = ProjectEntity::class,
            parentColumns = ["id"],
            childColumns = ["projectId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("projectId")]
)
data class ProjectAttachmentEntity(
    @PrimaryKey val id: String,
    val projectId: String,
    val url: String,
    val thumbnailUrl: String?,
    val filename: String?,
    val sizeBytes: Long?,
    val mimeType: String?,
    val type: String?
)
