/*
 * Gson body sending the id of the last read message.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class MarkReadRequest(
    @b_2("lastReadMessageId") val lastReadMessageId: String,
)
