/*
 * Reply that wraps a single message object under the JSON key "message".
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class SingleMessageResponse(
    @b_2("message")
    val message: MessageDto
)
