/*
 * Turns each text-field edit into a write of the new address into the held state.
 */
package com.solbelia.app.projects.ui

import androidx.compose.runtime.MutableState

internal class AddressChangeHandler(private val address: MutableState<String>) : (String) -> Unit {

  override fun invoke(it: String) {
    writeAddress(address, it)
  }
}
