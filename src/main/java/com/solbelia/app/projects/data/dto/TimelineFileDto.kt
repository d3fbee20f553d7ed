package com.solbelia.app.projects.data.dto

import com.google.gson.annotations.SerializedName as Json

/** Файл события таймлайна. */
data class TimelineFileDto(
    @field:Json("url") val url: String,
    @field:Json("thumbnailUrl") val thumbnailUrl: String? = null,
)
