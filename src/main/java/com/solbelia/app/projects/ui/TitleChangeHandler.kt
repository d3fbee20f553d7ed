/*
 * Passes each edited title string to writeTitle with the held state.
 */
package com.solbelia.app.projects.ui

import androidx.compose.runtime.MutableState

internal class TitleChangeHandler(private val title: MutableState<String>) : (String) -> Unit {

  override fun invoke(it: String) {
    writeTitle(title, it)
  }
}
