/*
 * Response to creating a chat, wrapping the new chat.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * The chat sits under the "chat" key, not at the JSON top level.
 */
data class CreateChatResponse(
    @b_2("chat") val chat: ChatDto,
)
