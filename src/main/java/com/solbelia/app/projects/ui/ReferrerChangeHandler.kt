/*
 * Copies every edit verbatim into the referrer state, and readers of that state recompose.
 */
package com.solbelia.app.projects.ui

import androidx.compose.runtime.MutableState

internal class ReferrerChangeHandler(
    private val referrer: MutableState<String>,

) : Function1<String, Unit> {
    override fun invoke(it: String) {
        referrer.value = it
    }
}
