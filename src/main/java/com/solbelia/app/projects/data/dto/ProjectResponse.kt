package com.solbelia.app.projects.data.dto

import com.google.gson.annotations.SerializedName as Json

/** Ответ вида `{ project: ... }`. */
data class ProjectResponse(
    @field:Json("project") val project: ProjectDto,
)
