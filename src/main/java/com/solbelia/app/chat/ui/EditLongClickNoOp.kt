/*
 * Empty long-click handler for the Edit item; long presses do nothing.
 */
package com.solbelia.app.chat.ui

internal object EditLongClickNoOp : () -> Unit { override fun invoke() {} }
