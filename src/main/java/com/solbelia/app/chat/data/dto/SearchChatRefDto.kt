/*
 * Chat reference in search results, made of an id and a title that may be null.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class SearchChatRefDto(
    @b_2("id")
    val id: String,
    @b_2("title")
    val title: String?,
)
