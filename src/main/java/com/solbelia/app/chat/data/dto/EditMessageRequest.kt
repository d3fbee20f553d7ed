package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName

/** Новый текст сообщения. */
data class EditMessageRequest(
    @SerializedName("text") val text: String,
)
