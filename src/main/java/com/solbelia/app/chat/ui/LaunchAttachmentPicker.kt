package com.solbelia.app.chat.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class LaunchAttachmentPicker(private val attachmentPicker: ManagedActivityResultLauncher<String, Uri?>) : () -> Unit { override fun invoke() {
    attachmentPicker.launch("*/*")
} }
