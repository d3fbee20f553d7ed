/*
 * Room table that links users to projects: the composite key of projectId and userId allows each
 * user once per project, and deleting a project cascades to its member rows.
 */
package com.solbelia.app.projects.data.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "project_members",
    primaryKeys = ["projectId", "userId"],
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
data class ProjectMemberEntity(
    val projectId: String,
    val userId: Int,
    val name: String?,
    val avatarUrl: String?
)
