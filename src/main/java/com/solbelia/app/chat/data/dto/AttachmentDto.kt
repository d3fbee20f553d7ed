/*
 * Holds one attachment as Gson maps it from JSON, with each property bound to the key named in its
 * b_2 annotation.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only id, type and url are non-null; size, dimensions and duration may be null.
 */
data class AttachmentDto(
    @b_2("id") val id: String,
    @b_2("type") val type: String,
    @b_2("url") val url: String,
    @b_2("thumbnailUrl") val thumbnailUrl: String?,
    @b_2("filename") val filename: String?,
    @b_2("sizeBytes") val sizeBytes: Long?,
    @b_2("mimeType") val mimeType: String?,
    @b_2("width") val width: Int?,
    @b_2("height") val height: Int?,
    @b_2("durationMs") val durationMs: Long?,
)
