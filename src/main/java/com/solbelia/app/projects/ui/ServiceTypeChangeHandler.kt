/*
 * Passes each edited service type string to writeServiceType together with the held state.
 */
package com.solbelia.app.projects.ui

import androidx.compose.runtime.MutableState

internal class ServiceTypeChangeHandler(private val serviceType: MutableState<String>) :
    (String) -> Unit {

  override fun invoke(it: String) {
    writeServiceType(serviceType, it)
  }
}
