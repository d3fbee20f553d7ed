package com.solbelia.app.chat.ui

/** The own message being edited and its text before the edit (prefilled into the composer). */
data class EditTarget(
    val messageId: String,
    val originalText: String,
)
