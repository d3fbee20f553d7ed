/*
 * Holds one project as read from JSON, binding each property to its JSON key through the
 * SerializedName annotation imported under the alias b_2 and nesting ProjectAttachmentDto and
 * ProjectMemberDto lists.
 */
package com.solbelia.app.projects.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only id is a required string; all other text fields are nullable, lat and lng default to null,
 * ownerId defaults to 0, attachments and members default to empty lists, and dates stay unparsed
 * strings.
 */
data class ProjectDto(
    @b_2("id") val id: String,
    @b_2("slug") val slug: String? = null,
    @b_2("title") val title: String?,
    @b_2("description") val description: String?,
    @b_2("status") val status: String?,
    @b_2("serviceType") val serviceType: String?,
    @b_2("address") val address: String?,
    @b_2("startDate") val startDate: String?,
    @b_2("endDate") val endDate: String?,
    @b_2("contactName") val contactName: String?,
    @b_2("contactPhone") val contactPhone: String?,
    @b_2("objectType") val objectType: String?,
    @b_2("referrer") val referrer: String?,
    @b_2("company") val company: String?,
    @b_2("lat") val lat: Double? = null,
    @b_2("lng") val lng: Double? = null,
    @b_2("ownerId") val ownerId: Int = 0,
    @b_2("ownerName") val ownerName: String?,
    @b_2("thumbnailUrl") val thumbnailUrl: String?,
    @b_2("createdAt") val createdAt: String?,
    @b_2("updatedAt") val updatedAt: String?,
    @b_2("chatId") val chatId: String?,
    @b_2("attachments") val attachments: List<ProjectAttachmentDto> = emptyList(),
    @b_2("members") val members: List<ProjectMemberDto> = emptyList(),
)
