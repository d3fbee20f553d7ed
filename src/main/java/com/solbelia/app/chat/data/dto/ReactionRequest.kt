/*
 * Request body for a reaction, serialized by Gson under the JSON key "type".
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class ReactionRequest(
    @b_2("type")
    val type: String,
)
