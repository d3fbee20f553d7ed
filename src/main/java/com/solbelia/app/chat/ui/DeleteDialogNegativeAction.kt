/*
 * Wraps the delete callback as a no-argument action that passes false.
 */
package com.solbelia.app.chat.ui

internal class DeleteDialogNegativeAction(
    private val onDelete: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() = onDelete(false)
}
