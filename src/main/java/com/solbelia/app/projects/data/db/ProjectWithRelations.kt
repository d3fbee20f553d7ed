package com.solbelia.app.projects.data.db

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Проект со всеми участниками и вложениями.
 */
data class ProjectWithRelations(
    @Embedded val project: ProjectEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "projectId",
    )
    val members: List<ProjectMemberEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "projectId",
    )
    val attachments: List<ProjectAttachmentEntity>,
)
