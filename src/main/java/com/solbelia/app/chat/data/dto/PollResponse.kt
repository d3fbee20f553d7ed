/*
 * Gson-mapped poll reply holding a list of events and an optional last event id.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class PollResponse(
    @b_2("events")
    val events: List<PollEventDto> = emptyList(),
    @b_2("lastId")
    val lastId: String? = null,
)
