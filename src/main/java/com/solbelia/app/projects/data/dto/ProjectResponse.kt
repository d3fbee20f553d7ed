package com.solbelia.app.projects.data.dto

import serialization.Json

/** Ответ вида `{ project: ... }`. */
data class ProjectResponse(
    @field:Json("project") val project: ProjectDto,
)
