package com.solbelia.app.chat.data.dto

import w6.b_2

/**
 * type defaults to "direct"; participant ids are Int, unlike String chat ids.
 */
data class CreateChatRequest(
    @b_2("type") val type: String = "direct",
    @b_2("participantIds") val participantIds: List<Int>,
)
