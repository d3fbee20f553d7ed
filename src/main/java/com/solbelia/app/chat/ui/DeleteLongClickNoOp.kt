/*
 * Empty long-click handler for the Delete item; long presses do nothing.
 */
package com.solbelia.app.chat.ui

internal object DeleteLongClickNoOp : () -> Unit { override fun invoke() {} }
