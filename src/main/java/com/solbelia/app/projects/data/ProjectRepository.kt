package com.solbelia.app.projects.data

import com.solbelia.app.projects.data.db.ProjectAttachmentEntity
import com.solbelia.app.projects.data.db.ProjectEntity
import com.solbelia.app.projects.data.db.ProjectMemberEntity
import com.solbelia.app.projects.data.dto.ProjectAttachmentDto
import com.solbelia.app.projects.data.dto.ProjectDto
import com.solbelia.app.projects.data.dto.ProjectMemberDto

/** Server snapshot → cache row, marked as sent. */
internal fun ProjectDto.toEntity(): ProjectEntity =
    ProjectEntity(
        id = id,
        slug = slug,
        title = title ?: "",
        description = description,
        status = status,
        serviceType = serviceType,
        address = address,
        startDate = startDate,
        endDate = endDate,
        contactName = contactName,
        contactPhone = contactPhone,
        objectType = objectType,
        referrer = referrer,
        company = company,
        lat = lat,
        lng = lng,
        ownerId = ownerId,
        ownerName = ownerName,
        thumbnailUrl = thumbnailUrl,
        createdAt = createdAt,
        updatedAt = updatedAt,
        chatId = chatId,
        sendState = "sent",
        clientProjectId = null,
        localAttachmentUrisCsv = "",
    )

/**
 * Used with toEntity(): members and attachments are kept in their own rows keyed by the project
 * id, and an empty list yields no rows.
 */
internal fun ProjectDto.memberEntities(): List<ProjectMemberEntity> =
    members.map { it.toEntity(id) }

/**
 * Device URIs live in the project row joined by '|'. toForm splits them and drops blanks, so ""
 * gives an empty list. Member ids and uploaded ids are not read back and stay empty.
 */
internal fun ProjectDto.attachmentEntities(): List<ProjectAttachmentEntity> =
    attachments.map { it.toEntity(id) }

/**
 * Positional arguments must follow the ProjectMemberEntity constructor order, with projectId
 * first.
 */
private fun ProjectMemberDto.toEntity(projectId: String) =
    ProjectMemberEntity(projectId, userId, name, avatarUrl)

/**
 * Here the attachment id comes before projectId, unlike members.
 */
private fun ProjectAttachmentDto.toEntity(projectId: String) =
    ProjectAttachmentEntity(id, projectId, url, thumbnailUrl, filename, sizeBytes, mimeType, type)

/** Optimistic row built from the submitted form. */
internal fun ProjectForm.toEntity(id: String, ownerId: Int, clientProjectId: String, sendState: String) =
    ProjectEntity(
        id = id,
        title = title,
        description = description,
        status = status,
        serviceType = serviceType,
        address = address,
        startDate = startDate,
        endDate = endDate,
        contactName = contactName,
        contactPhone = contactPhone,
        objectType = objectType,
        referrer = referrer,
        company = company,
        ownerId = ownerId,
        ownerName = null,
        thumbnailUrl = null,
        createdAt = null,
        updatedAt = null,
        chatId = null,
        sendState = sendState,
        clientProjectId = clientProjectId,
        localAttachmentUrisCsv = localAttachmentUris.joinToString("|"),
    )

/** Cache row → form values. */
internal fun ProjectEntity.toForm(): ProjectForm =
    ProjectForm(
        title = title,
        description = description,
        status = status,
        serviceType = serviceType,
        address = address,
        startDate = startDate,
        endDate = endDate,
        contactName = contactName,
        contactPhone = contactPhone,
        objectType = objectType,
        referrer = referrer,
        company = company,
        localAttachmentUris = localAttachmentUrisCsv.split('|').filter { it.isNotBlank() },
    )
