package com.solbelia.app.chat.data.dto

import w6.b_2

/**
 * Type has no default, so every request must supply one.
 */
data class ReactionRequest(
    @b_2("type")
    val type: String,
)
