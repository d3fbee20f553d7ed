package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

/** Созданный сотрудник. */
data class CreatedWorkerDto(
    @b_2("id") val id: Int,
    @b_2("login") val login: String?,
    @b_2("email") val email: String?,
    @b_2("phone") val phone: String?,
    @b_2("company") val company: String?,
    @b_2("firstName") val firstName: String?,
    @b_2("lastName") val lastName: String?,
    @b_2("role") val role: String?,
    @b_2("password") val password: String?,
    @b_2("avatarUrl") val avatarUrl: String?,
)
