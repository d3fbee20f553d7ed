/*
 * One project attachment as JSON. Id and url are declared non-null, while the other five fields
 * may be null.
 */
package com.solbelia.app.projects.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class ProjectAttachmentDto(
    @b_2("id") val id: String,
    @b_2("url") val url: String,
    @b_2("thumbnailUrl") val thumbnailUrl: String?,
    @b_2("filename") val filename: String?,
    @b_2("sizeBytes") val sizeBytes: Long?,
    @b_2("mimeType") val mimeType: String?,
    @b_2("type") val type: String?,
)
