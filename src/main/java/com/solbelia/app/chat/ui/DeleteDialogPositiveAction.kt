/*
 * Wraps the delete callback as a no-argument action that passes true.
 */
package com.solbelia.app.chat.ui

internal class DeleteDialogPositiveAction(
    private val onDelete: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() = onDelete(true)
}
