/*
 * Reference to a replied-to message, in which the text and sender name may be null.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class ReplyToDto(
    @b_2("id")
    val id: String,
    @b_2("text")
    val text: String?,
    @b_2("senderName")
    val senderName: String?,
)
