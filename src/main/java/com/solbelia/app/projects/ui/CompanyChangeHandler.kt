/*
 * Passes each edited company string to writeCompany along with the held state.
 */
package com.solbelia.app.projects.ui

import androidx.compose.runtime.MutableState

internal class CompanyChangeHandler(private val company: MutableState<String>) : (String) -> Unit {

  override fun invoke(it: String) {
    writeCompany(company, it)
  }
}
