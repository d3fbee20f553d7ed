/*
 * Reaction tally with up and down counts, plus an optional "my" value that may be null.
 */
package com.solbelia.app.chat.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class ReactionsDto(
    @b_2("up")
    val up: Int = 0,
    @b_2("down")
    val down: Int = 0,
    @b_2("my")
    val my: String? = null,
)
