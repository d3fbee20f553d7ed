package com.solbelia.app.chat.data.dto

import w6.b_2

/**
 * The created worker comes back under the "user" key, not "worker".
 */
data class CreateWorkerResponse(
    @b_2("user") val user: CreatedWorkerDto,
)
