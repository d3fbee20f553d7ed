package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName

/**
 * ttlSeconds is how long the server keeps the typing state; null leaves it to the server.
 */
data class TypingRequest(
    @SerializedName("isTyping") val isTyping: Boolean,
    @SerializedName("ttlSeconds") val ttlSeconds: Int? = null,
)
