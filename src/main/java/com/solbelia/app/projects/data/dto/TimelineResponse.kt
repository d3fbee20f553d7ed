package com.solbelia.app.projects.data.dto

import com.google.gson.annotations.SerializedName as Json

/** Ответ вида `{ events: [...] }`. */
data class TimelineResponse(
    @field:Json("events") val events: List<TimelineEventDto> = emptyList(),
)
