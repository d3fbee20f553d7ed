/*
 * Passes each given local Uri to the view model's pending-URI removal as a callback.
 */
package com.solbelia.app.chat.ui

import android.net.Uri

internal class RemovePendingLocalUri(
    private val viewModel: ChatViewModel,
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        viewModel.removePendingLocalUri(uri)
    }
}
