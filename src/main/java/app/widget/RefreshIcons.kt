/*
 * Passes a synced project list to ProjectGeofenceHelper.register, so geofence registration follows
 * that list.
 */
package app.widget

import android.content.Context
import com.solbelia.app.projects.data.db.ProjectEntity
import geofencing.ProjectGeofenceHelper

/** After a sync: the geofences follow the synced projects. */
object RefreshIcons {
    fun refresh(context: Context, projects: List<ProjectEntity>) {
        ProjectGeofenceHelper.register(context, projects)
    }
}
