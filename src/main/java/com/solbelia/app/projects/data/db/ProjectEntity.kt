/*
 * Room table of projects, one row per string id; rows in project_members reference this id and are
 * deleted together with their project.
 */
package com.solbelia.app.projects.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * None of the three indexes is unique, so several rows may share a slug, owner or creation time.
 */
@Entity(
    tableName = "projects",
    indices = [
        Index(value = ["slug"]),
        Index(value = ["ownerId"]),
        Index(value = ["createdAt"])
    ]
)
/**
 * Dates are stored as text, so any ordering by createdAt compares strings, not times.
 */
data class ProjectEntity(
    @PrimaryKey val id: String,
    val slug: String? = null,
    val title: String,
    val description: String?,
    val status: String?,
    val serviceType: String?,
    val address: String?,
    val startDate: String?,
    val endDate: String?,
    val contactName: String?,
    val contactPhone: String?,
    val objectType: String?,
    val referrer: String?,
    val company: String?,
    val lat: Double? = null,
    val lng: Double? = null,
    val ownerId: Int,
    val ownerName: String?,
    val thumbnailUrl: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val chatId: String?,
    /** Состояние отправки; по умолчанию "sent". */
    val sendState: String = "sent",
    val clientProjectId: String? = null,
    /** URI локальных вложений через «|». */
    val localAttachmentUrisCsv: String = ""
)
