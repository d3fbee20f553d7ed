/*
 * Suspends for 1.5 seconds, then calls flushRead on the view model.
 */
package com.solbelia.app.chat.ui

import kotlinx.coroutines.delay

internal suspend fun flushAfterMessageVisible(viewModel: ChatViewModel) {
    delay(1500L)
    viewModel.flushRead()
}
