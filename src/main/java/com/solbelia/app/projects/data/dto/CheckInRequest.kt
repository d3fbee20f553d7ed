/*
 * Check-in body with optional lat, lng and at values, all nullable.
 */
package com.solbelia.app.projects.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class CheckInRequest(
    @b_2("lat") val lat: Double? = null,
    @b_2("lng") val lng: Double? = null,
    @b_2("at") val at: String? = null,
)
