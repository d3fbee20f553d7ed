/*
 * Search hit that pairs a message with its chat and a highlight string that may be null.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class SearchResultDto(
    @b_2("message")
    val message: MessageDto,
    @b_2("chat")
    val chat: SearchChatRefDto,
    @b_2("highlight")
    val highlight: String?,
)
