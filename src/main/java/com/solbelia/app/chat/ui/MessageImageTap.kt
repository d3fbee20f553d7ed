/*
 * Binds an image's URI string to the tap callback so a click passes it on.
 */
package com.solbelia.app.chat.ui

internal class MessageImageTap(
    private val onImageTap: (Any) -> Unit,
    private val uriString: String
) : () -> Unit {
    override fun invoke() {
        onImageTap(uriString)
    }
}
