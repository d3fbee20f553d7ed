/*
 * Passes each edited object type string to writeObjectType with the held state.
 */
package com.solbelia.app.projects.ui

import androidx.compose.runtime.MutableState

internal class ObjectTypeChangeHandler(private val objectType: MutableState<String>) :
    (String) -> Unit {

  override fun invoke(it: String) {
    writeObjectType(objectType, it)
  }
}
