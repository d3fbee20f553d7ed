/*
 * Feeds the network monitor's online flow into an OnlineStatusCollector, suspending while
 * collection runs.
 */
package com.solbelia.app.chat.ui

import android.app.Application

import com.solbelia.app.utils.NetworkMonitor

internal suspend fun observeOnlineStatus(application: Application, viewModel: ChatViewModel) {
    NetworkMonitor(application).onlineFlow.collect(OnlineStatusCollector(viewModel))
}
