/*
 * Publishes launcher shortcuts for the first projects in the given list. Each is an explicit view
 * intent to the detail activity carrying the project id, and the new set replaces every dynamic
 * shortcut published before.
 */
package app.shortcuts

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.solbelia.app.projects.data.db.ProjectEntity

/** Launcher shortcuts to the first synced projects; each opens the project's detail screen. */
object PhoneResources {
    private const val MAX_SHORTCUTS = 4

    fun updateShortcuts(context: Context, projects: List<ProjectEntity>) {
        val shortcuts = projects.take(MAX_SHORTCUTS).map { project ->
            val intent = Intent(Intent.ACTION_VIEW)
                .setClassName(context, "com.solbelia.app.projects.ui.ProjectDetailActivity")
                .putExtra("extra.projectId", project.id)
            // Ids derive from project ids, so a project keeps its shortcut across updates, and a
            // blank title falls back to the id as the label.
            ShortcutInfoCompat.Builder(context, "project_${project.id}")
                .setShortLabel(project.title.ifBlank { project.id })
                .setIntent(intent)
                .build()
        }
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts)
    }
}
