/*
 * Copies a labelled value to the system clipboard as plain text, looking up the clipboard service
 * from the held context on every invocation.
 */
package com.solbelia.app.chat.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

internal class CopyableFieldCopyAction(
    private val context: Context,
    private val label: String,
    private val value: String,
) : () -> Unit {
    override fun invoke() {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip; the value is the text placed on the clipboard.
        cm.setPrimaryClip(ClipData.newPlainText(label, value))
    }
}
