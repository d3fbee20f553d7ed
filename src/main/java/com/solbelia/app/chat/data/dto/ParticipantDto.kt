package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName

/** Участник чата. */
data class ParticipantDto(
    @SerializedName("userId") val userId: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("avatarUrl") val avatarUrl: String?,
    @SerializedName("isOnline") val isOnline: Boolean = false,
)
