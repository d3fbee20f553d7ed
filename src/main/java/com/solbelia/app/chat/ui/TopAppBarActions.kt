/*
 * Builds the top app bar's action buttons as a composable RowScope extension object: an add-worker
 * button shown only while the admin flag is true, then a search button. Both flags are
 * MutableState passed in by the caller.
 */
package com.solbelia.app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class TopAppBarActions(private val onSearch: () -> Unit, private val viewerIsAdmin: MutableState<Boolean>, private val showCreateWorker: MutableState<Boolean>) : @Composable() RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Read during composition, so a change to the admin flag adds or removes this button on
        // recomposition.
        if (viewerIsAdmin.value) {
            // Only sets the flag to true; nothing here resets it.
            IconButton(onClick = { showCreateWorker.value = true }) {
                Icon(Icons.Default.PersonAdd, contentDescription = "Создать учётку сотрудника")
            }
        }
        IconButton(onClick = onSearch) {
            Icon(Icons.Default.Search, contentDescription = "Поиск")
        }
    }
}
