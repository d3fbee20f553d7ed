package com.solbelia.app.projects.data.dto

import serialization.Json

/** Файл события таймлайна. */
data class TimelineFileDto(
    @field:Json("url") val url: String,
    @field:Json("thumbnailUrl") val thumbnailUrl: String? = null,
)
