/*
 * Maps one server project snapshot to its three kinds of cache rows: the project itself, its
 * members and its attachments. Each mapping is delegated to the data package's extension
 * functions.
 */
package app.projects.mapper

import com.solbelia.app.projects.data.attachmentEntities
import com.solbelia.app.projects.data.db.ProjectAttachmentEntity
import com.solbelia.app.projects.data.db.ProjectEntity
import com.solbelia.app.projects.data.db.ProjectMemberEntity
import com.solbelia.app.projects.data.dto.ProjectDto
import com.solbelia.app.projects.data.memberEntities
import com.solbelia.app.projects.data.toEntity

/** Server snapshot → cache rows; the same mapping as the data package's. */
fun toProjectEntity(dto: ProjectDto): ProjectEntity = dto.toEntity()

fun toMemberEntities(dto: ProjectDto): List<ProjectMemberEntity> = dto.memberEntities()

fun toAttachmentEntities(dto: ProjectDto): List<ProjectAttachmentEntity> = dto.attachmentEntities()
