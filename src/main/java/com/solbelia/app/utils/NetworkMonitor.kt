/*
 * Keeps a Boolean online state in a StateFlow. The state is seeded from the active network at
 * construction and then written by a default-network callback registered in init. isOnline,
 * onlineFlow and states are the same flow, and onlineNow returns its last value, while
 * currentlyOnline asks the system on every call. getInstance builds the one shared instance from
 * the application context.
 */
package com.solbelia.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows the device's connectivity: [isOnline] holds the current state and changes when the
 * default network comes or goes. One app-wide instance ([getInstance], [create], [get]); screens
 * that make their own get the same behaviour.
 */
class NetworkMonitor(context: Context) {

    private val connectivity =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Property initializers run in declaration order, so connectivity must stay above this line:
     * currentlyOnline reads it to seed the flow, and the init block needs state to exist before a
     * callback can write it.
     */
    private val state = MutableStateFlow(currentlyOnline())

    val isOnline: StateFlow<Boolean> = state.asStateFlow()
    val onlineFlow: Flow<Boolean> get() = isOnline
    val states: Flow<Boolean> get() = isOnline

    init {
        connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { state.value = true }
            // A lost network does not write false outright; the state is read again, so it stays
            // true while the system still reports a connected active network.
            override fun onLost(network: Network) { state.value = currentlyOnline() }
        })
    }

    @Suppress("DEPRECATION")
    fun currentlyOnline(): Boolean = connectivity.activeNetworkInfo?.isConnected == true

    /** The online state as it stands now; the web page is loaded from the network only when true. */
    fun onlineNow(): Boolean = state.value

    companion object {
        @Volatile private var instance: NetworkMonitor? = null

        @JvmStatic
        fun getInstance(context: Context): NetworkMonitor =
            instance ?: synchronized(this) {
                // Checked again under the lock so two threads that both pass the first null check
                // build only one instance; @Volatile makes the write visible to the unlocked read.
                instance ?: NetworkMonitor(context.applicationContext).also { instance = it }
            }

        @JvmStatic fun create(context: Context): NetworkMonitor = getInstance(context)
        @JvmStatic fun get(context: Context): NetworkMonitor = getInstance(context)
    }
}
