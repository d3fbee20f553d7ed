package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName

/**
 * A user as GET users/{id} returns it; position "Админ" marks an administrator.
 */
data class UserDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("avatarUrl") val avatarUrl: String?,
    @SerializedName("isOnline") val isOnline: Boolean = false,
    @SerializedName("lastSeenAt") val lastSeenAt: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("login") val login: String? = null,
)
