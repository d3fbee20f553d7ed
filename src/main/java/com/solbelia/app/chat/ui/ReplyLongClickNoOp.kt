/*
 * Empty long-click handler for the Reply item; long presses do nothing.
 */
package com.solbelia.app.chat.ui

internal object ReplyLongClickNoOp : () -> Unit { override fun invoke() {} }
