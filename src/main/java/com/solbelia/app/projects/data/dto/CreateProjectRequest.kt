/*
 * Holds the fields for creating a project, each bound by b_2 to a JSON key of the same name. Only
 * clientProjectId and title must be given. Every other text field defaults to null and both id
 * lists default to empty, so a caller can build a request from those two values alone.
 */
package com.solbelia.app.projects.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class CreateProjectRequest(
    @b_2("clientProjectId") val clientProjectId: String,
    @b_2("title") val title: String,
    @b_2("description") val description: String? = null,
    @b_2("status") val status: String? = null,
    @b_2("serviceType") val serviceType: String? = null,
    @b_2("address") val address: String? = null,
    @b_2("startDate") val startDate: String? = null,
    @b_2("endDate") val endDate: String? = null,
    @b_2("contactName") val contactName: String? = null,
    @b_2("contactPhone") val contactPhone: String? = null,
    @b_2("objectType") val objectType: String? = null,
    @b_2("referrer") val referrer: String? = null,
    @b_2("company") val company: String? = null,
    @b_2("memberIds") val memberIds: List<Int> = emptyList(),
    @b_2("attachmentIds") val attachmentIds: List<String> = emptyList(),
)
