/*
 * Keeps the chosen color scheme in shared preferences, exposes it as a StateFlow and applies it as
 * the app-wide default night mode. The first get creates the single instance, which reads the
 * saved value and applies it at once; each set normalizes the value, then updates the flow, the
 * preferences and the night mode.
 */
package com.solbelia.app.chat.ui

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Локальный персист выбора цветовой схемы и применение через AppCompatDelegate. */
class ColorSchemeStore private constructor(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val _scheme = MutableStateFlow(prefs.getString(KEY_SCHEME, SYSTEM) ?: SYSTEM)
    val scheme: StateFlow<String> = _scheme.asStateFlow()

    init {
        applyNightMode(_scheme.value)
    }

    fun set(value: String) {
        // Case is ignored, so "DARK" is stored as "dark"; any other value, such as "blue", becomes
        // system.
        val safe = when (value.lowercase()) {
            LIGHT, DARK, SYSTEM -> value.lowercase()
            else -> SYSTEM
        }
        _scheme.value = safe
        prefs.edit().putString(KEY_SCHEME, safe).apply()
        applyNightMode(safe)
    }

    private fun applyNightMode(value: String) {
        val mode = when (value) {
            LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            DARK -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    companion object {
        const val LIGHT = "light"
        const val DARK = "dark"
        const val SYSTEM = "system"

        private const val PREFS_NAME = "chat_ui"
        private const val KEY_SCHEME = "scheme"

        @Volatile private var instance: ColorSchemeStore? = null

        /**
         * Double-checked locking: only the first caller's context is used, and later contexts are
         * ignored.
         */
        fun get(context: Context): ColorSchemeStore =
            instance ?: synchronized(this) {
                instance ?: ColorSchemeStore(context).also { instance = it }
            }
    }
}
