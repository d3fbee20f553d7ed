package com.solbelia.app.chat.ui

/**
 * A shared do-nothing callback for slots that require a no-argument handler.
 */
internal object MessageBubbleNoOp : () -> Unit {
    override fun invoke() {
    }
}
