/*
 * Picks the Material 3 color scheme for the wrapped content: a scheme name kept in
 * ColorSchemeStore can force dark or light, otherwise the system dark-mode setting decides.
 */
package com.solbelia.app.chat.ui

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Обёртка поверх системной [isSystemInDarkTheme]: позволяет вручную
 * переопределить тёмную/светлую тему значением из [ColorSchemeStore].
 */
@Composable
fun AppMaterialTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // Collected only while the lifecycle is at least STARTED; each new value recomposes and
    // re-picks the scheme.
    val schemeName by ColorSchemeStore.get(context).scheme.collectAsStateWithLifecycle()
    val systemDark = isSystemInDarkTheme()
    // Matching is exact, so any other value, such as "Dark", falls back to the system setting.
    val useDark = when (schemeName) {
        "dark" -> true
        "light" -> false
        else -> systemDark
    }
    MaterialTheme(
        colorScheme = if (useDark) darkColorScheme() else lightColorScheme(),
        content = content,
    )
}
