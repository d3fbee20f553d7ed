package com.solbelia.app.chat.ui

/**
 * Passed as the Delete item's onLongClick, so a long press does nothing.
 */
internal object DoNothing4 : () -> Unit { override fun invoke() {} }
