/*
 * Wraps an icon button whose click calls the supplied onBack callback, with prebuilt shared
 * composable content as the icon.
 */
package com.solbelia.app.projects.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackButtonContent(private val onBack: () -> Unit) {

  @Composable
  operator fun invoke() {
    IconButton(
        onClick = onBack,
        content = `ComposableSingletons$CreateProjectActivityKt`.INSTANCE.`getLambda_2$app_release`(),
    )
  }
}
