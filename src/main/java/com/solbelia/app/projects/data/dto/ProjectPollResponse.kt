/*
 * Wraps a batch of poll events together with lastId; both fields have defaults.
 */
package com.solbelia.app.projects.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class ProjectPollResponse(
    @b_2("events") val events: List<ProjectPollEventDto> = emptyList(),
    @b_2("lastId") val lastId: String? = null,
)
