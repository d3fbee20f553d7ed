/*
 * Describes one entry of a project's members list, identified by a numeric userId.
 */
package com.solbelia.app.projects.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class ProjectMemberDto(
    @b_2("userId") val userId: Int,
    @b_2("name") val name: String?,
    @b_2("avatarUrl") val avatarUrl: String?,
)
