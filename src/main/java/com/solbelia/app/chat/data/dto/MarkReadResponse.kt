/*
 * Gson reply holding an unread count, with a declared default of 0.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class MarkReadResponse(
    @b_2("unreadCount") val unreadCount: Int = 0,
)
