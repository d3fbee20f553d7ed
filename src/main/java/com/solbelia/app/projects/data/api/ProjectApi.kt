/*
 * Declares the Retrofit HTTP endpoints for projects as suspend functions that return the raw
 * Response, so callers read status codes and bodies themselves. It covers create, read, update and
 * delete of a project, cursor-paged listing and search, a poll for changes after a cursor, a
 * project's timeline and a check-in. Paths are relative to whatever base URL the Retrofit instance
 * is built with.
 */
package com.solbelia.app.projects.data.api

import com.solbelia.app.projects.data.dto.CheckInRequest
import com.solbelia.app.projects.data.dto.CreateProjectRequest
import com.solbelia.app.projects.data.dto.ProjectPollResponse
import com.solbelia.app.projects.data.dto.ProjectResponse
import com.solbelia.app.projects.data.dto.ProjectsListResponse
import com.solbelia.app.projects.data.dto.TimelineResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProjectApi {

    @POST("projects")
    suspend fun create(@Body body: CreateProjectRequest): Response<ProjectResponse>

    /**
     * Retrofit leaves out any query parameter whose value is null, so with only defaults this
     * sends limit=30 and nothing else. Pass the cursor from the previous page to fetch the next
     * one.
     */
    @GET("projects")
    suspend fun list(
        @Query("limit") limit: Int = 30,
        @Query("cursor") cursor: String? = null,
        @Query("status") status: String? = null,
        @Query("q") query: String? = null
    ): Response<ProjectsListResponse>

    @GET("projects/{id}")
    suspend fun get(@Path("id") id: String): Response<ProjectResponse>

    @PATCH("projects/{id}")
    suspend fun patch(
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<ProjectResponse>

    /**
     * The body is typed Unit, so only the status code is meaningful to callers.
     */
    @DELETE("projects/{id}")
    suspend fun delete(@Path("id") id: String): Response<Unit>

    /**
     * With after left null, the parameter is omitted. The timeout is sent in seconds as a query
     * value; this call sets no client-side timeout.
     */
    @GET("projects/poll")
    suspend fun poll(
        @Query("after") after: String? = null,
        @Query("timeout") timeoutSeconds: Int = 20
    ): Response<ProjectPollResponse>

    /**
     * Unlike list, the query is required here and there is no status filter.
     */
    @GET("projects/search")
    suspend fun search(
        @Query("q") query: String,
        @Query("limit") limit: Int = 30,
        @Query("cursor") cursor: String? = null,
    ): Response<ProjectsListResponse>

    @GET("projects/{id}/timeline")
    suspend fun timeline(@Path("id") id: String): Response<TimelineResponse>

    @POST("projects/{id}/checkin")
    suspend fun checkIn(
        @Path("id") id: String,
        @Body body: CheckInRequest
    ): Response<Unit>
}
