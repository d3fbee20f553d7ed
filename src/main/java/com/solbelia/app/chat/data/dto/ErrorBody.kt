/*
 * Gson model of an error reply; a missing "error" object or field stays null.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class ErrorBody(
    @b_2("error") val error: ErrorEnvelope?,
) {
    data class ErrorEnvelope(
        @b_2("code") val code: String?,
        @b_2("message") val message: String?,
    )
}
