package com.solbelia.app.projects.data.dto

import com.google.gson.annotations.SerializedName as Json

/** Ответ вида `{ projects: [...], nextCursor }`. */
data class ProjectsListResponse(
    @field:Json("projects") val projects: List<ProjectDto> = emptyList(),
    @field:Json("nextCursor") val nextCursor: String? = null,
)
