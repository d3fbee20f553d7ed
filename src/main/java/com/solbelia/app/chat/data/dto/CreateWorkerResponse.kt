/*
 * Gson maps a JSON reply's "user" object to the created worker.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class CreateWorkerResponse(
    @b_2("user") val user: CreatedWorkerDto,
)
