package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName

/** Ответ вида `{ users: [...] }`. */
data class UserSearchResponse(
    @SerializedName("users") val users: List<UserSearchHitDto> = emptyList(),
)
