/*
 * Empty long-click handler for the Copy item; long presses do nothing.
 */
package com.solbelia.app.chat.ui

internal object CopyLongClickNoOp : () -> Unit { override fun invoke() {} }
