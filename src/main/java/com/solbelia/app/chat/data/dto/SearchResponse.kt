/*
 * One page of search results plus an optional cursor, which may be null, for fetching the next
 * page.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class SearchResponse(
    @b_2("results")
    val results: List<SearchResultDto> = emptyList(),
    @b_2("nextCursor")
    val nextCursor: String? = null,
)
