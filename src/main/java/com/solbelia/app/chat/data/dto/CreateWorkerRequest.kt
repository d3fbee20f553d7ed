/*
 * Request body carrying a worker's login, phone and optional contact details, serialized through
 * b_2 keys.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only login and phone are required; every other field defaults to null.
 */
data class CreateWorkerRequest(
    @b_2("login") val login: String,
    @b_2("phone") val phone: String,
    @b_2("email") val email: String? = null,
    @b_2("firstName") val firstName: String? = null,
    @b_2("lastName") val lastName: String? = null,
    @b_2("company") val company: String? = null,
    @b_2("password") val password: String? = null,
)
