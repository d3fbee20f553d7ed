package com.solbelia.app.chat.data.dto

import w6.b_2

/**
 * Same shape as SingleMessageResponse: one required message.
 */
data class SendMessageResponse(
    @b_2("message")
    val message: MessageDto,
)
