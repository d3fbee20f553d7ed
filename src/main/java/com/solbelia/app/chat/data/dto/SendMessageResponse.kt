/*
 * Reply to a send request, wrapping the message object found under the key "message".
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class SendMessageResponse(
    @b_2("message")
    val message: MessageDto,
)
