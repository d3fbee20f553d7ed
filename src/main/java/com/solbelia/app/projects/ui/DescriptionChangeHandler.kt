/*
 * Writes each edit of the description text into the held state via writeDescription.
 */
package com.solbelia.app.projects.ui

import androidx.compose.runtime.MutableState

internal class DescriptionChangeHandler(private val description: MutableState<String>) :
    (String) -> Unit {

  override fun invoke(it: String) {
    writeDescription(description, it)
  }
}
