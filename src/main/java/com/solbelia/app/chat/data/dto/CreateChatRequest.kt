/*
 * Request body sent to create a chat.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * type defaults to "direct"; participantIds are Int, unlike the String ids in ChatDto.
 */
data class CreateChatRequest(
    @b_2("type") val type: String = "direct",
    @b_2("participantIds") val participantIds: List<Int>,
)
