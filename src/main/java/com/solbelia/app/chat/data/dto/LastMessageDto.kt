/*
 * Gson model of a chat message summary; only text and createdAt are declared nullable.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class LastMessageDto(
    @b_2("id") val id: String,
    @b_2("text") val text: String?,
    @b_2("senderId") val senderId: Int,
    @b_2("createdAt") val createdAt: String?,
    @b_2("type") val type: String,
)
