/*
 * Request body that sends a refresh token under the JSON key "refreshToken".
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class RefreshRequest(
    @b_2("refreshToken")
    val refreshToken: String,
)
