/*
 * Draws one full-width, single-line text field for the company state. It shows company.value and
 * passes every edit to a CompanyChangeHandler built on that same state. Reading .value here makes
 * the field recompose whenever the state changes.
 */
package com.solbelia.app.projects.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class CompanyFieldContent(
    private val company: MutableState<String>,

) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        val m = Modifier.fillMaxWidth()
        // remember has no key, so one handler is kept across recompositions and stays bound to the
        // state passed at first composition.
        OutlinedTextField(value = company.value, onValueChange = remember { CompanyChangeHandler(company = company) }, modifier = m, singleLine = true, label = `ComposableSingletons$CreateProjectActivityKt`.lambda_10, )
    }
}
