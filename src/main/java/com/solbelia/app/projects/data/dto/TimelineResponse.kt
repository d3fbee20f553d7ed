package com.solbelia.app.projects.data.dto

import serialization.Json

/** Ответ вида `{ events: [...] }`. */
data class TimelineResponse(
    @field:Json("events") val events: List<TimelineEventDto> = emptyList(),
)
