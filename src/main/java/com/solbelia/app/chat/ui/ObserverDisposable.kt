/*
 * Removes the given lifecycle observer from its owner's lifecycle when the Compose effect that
 * returned this result is disposed.
 */
package com.solbelia.app.chat.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class ObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
