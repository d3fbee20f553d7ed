/*
 * Invoking this no-argument action opens the picker launcher, which delivers its result as a list
 * of Uris.
 */
package com.solbelia.app.projects.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import android.net.Uri

internal class AttachPickerLaunchAction(
    private val attachPicker: ManagedActivityResultLauncher<String, List<Uri>>,

) : kotlin.Function0<Unit> {
    override fun invoke() {
        attachPicker.launch("*/*")
    }
}
