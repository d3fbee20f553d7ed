/*
 * Describes one timeline event read by Gson, with each property bound to the JSON key named in its
 * annotation; TimelineResponse carries a list of these events.
 */
package com.solbelia.app.projects.data.dto

import com.google.gson.annotations.SerializedName as Json

/**
 * Only type and at lack defaults, so Kotlin code building an event must pass just those two.
 */
data class TimelineEventDto(
    @field:Json("type") val type: String,
    @field:Json("at") val at: String?,
    @field:Json("actorId") val actorId: Int? = null,
    @field:Json("actorName") val actorName: String? = null,
    @field:Json("title") val title: String? = null,
    @field:Json("status") val status: String? = null,
    @field:Json("lat") val lat: Double? = null,
    @field:Json("lng") val lng: Double? = null,
    @field:Json("stage") val stage: String? = null,
    @field:Json("count") val count: Int? = null,
    @field:Json("files") val files: List<TimelineFileDto> = emptyList(),
)
