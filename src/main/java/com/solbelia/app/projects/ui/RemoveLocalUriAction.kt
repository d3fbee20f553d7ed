/*
 * Removes one attachment Uri from the shared list state.
 */
package com.solbelia.app.projects.ui

import android.net.Uri
import androidx.compose.runtime.MutableState

internal class RemoveLocalUriAction(
    private val localUris: MutableState<List<Uri>>,

    private val uri: Uri,

) : kotlin.Function0<Unit> {
    override fun invoke() {
        // A new filtered list is assigned so the state registers a change. Every equal Uri is
        // dropped, and a missing one leaves the contents the same.
        localUris.value = localUris.value.filterNot { it == uri }
    }
}
