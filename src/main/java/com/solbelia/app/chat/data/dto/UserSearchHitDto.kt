package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName

/** Найденный пользователь; всё, кроме id, может отсутствовать. */
data class UserSearchHitDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("login") val login: String?,
    @SerializedName("avatarUrl") val avatarUrl: String?,
    @SerializedName("position") val position: String?,
)
