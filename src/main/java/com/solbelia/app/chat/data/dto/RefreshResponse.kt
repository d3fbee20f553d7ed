/*
 * Token refresh reply holding a new token, a new refresh token and a numeric expiry.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class RefreshResponse(
    @b_2("token")
    val token: String,
    @b_2("refreshToken")
    val refreshToken: String,
    @b_2("expiresAt")
    val expiresAt: Long,
)
