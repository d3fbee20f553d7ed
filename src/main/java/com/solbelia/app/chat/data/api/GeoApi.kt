/*
 * Declares one Retrofit call that posts a user's batch of timestamped latitude/longitude positions
 * to geo/positions and returns how many of them the server accepted.
 */
package com.solbelia.app.chat.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Positions recorded by LocationUpdateService, as PendingGeoQueue keeps them. */
interface GeoApi {
    @POST("geo/positions")
    suspend fun sendPositions(@Body body: PositionsRequest): Response<PositionsResponse>
}

data class PositionsRequest(val userId: Int, val positions: List<Position>)

data class Position(val lat: Double, val lon: Double, val ts: Long)

data class PositionsResponse(val accepted: Int)
