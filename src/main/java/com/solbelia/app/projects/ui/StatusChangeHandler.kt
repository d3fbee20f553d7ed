/*
 * Passes each edited status string to writeStatus with the held state.
 */
package com.solbelia.app.projects.ui

import androidx.compose.runtime.MutableState

internal class StatusChangeHandler(private val status: MutableState<String>) : (String) -> Unit {

  override fun invoke(it: String) {
    writeStatus(status, it)
  }
}
