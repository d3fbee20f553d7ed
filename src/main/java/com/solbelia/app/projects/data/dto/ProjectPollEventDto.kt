/*
 * Carries one polled change: a required type plus an optional project snapshot, projectId, old and
 * new status, and an at string.
 */
package com.solbelia.app.projects.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class ProjectPollEventDto(
    @b_2("type") val type: String,
    @b_2("project") val project: ProjectDto? = null,
    @b_2("projectId") val projectId: String? = null,
    @b_2("oldStatus") val oldStatus: String? = null,
    @b_2("newStatus") val newStatus: String? = null,
    @b_2("at") val at: String? = null,
)
