/*
 * Re-registers geofences for the projects that the local database's getAllOnce returns, as a
 * suspend lambda that invoke forwards to run. Run reads the project list once, passes it to
 * ProjectGeofenceHelper.register and logs the count under the given action.
 */
package geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import geofencing.ProjectGeofenceHelper
import com.solbelia.app.projects.data.db.ProjectDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Повторно регистрирует геофенсы для всех объектов
 * из локального Room-кэша.
 */
class BootGeofenceRestore(
    private val context: Context,
    private val action: String,
    private val pendingResult: BroadcastReceiver.PendingResult,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    /** The coroutine body that BootReceiver launches. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        try {
            val dao = ProjectDatabase.get(context).projectDao()
            val projects = dao.getAllOnce()
            ProjectGeofenceHelper.register(context, projects)
            Log.d("BootReceiver", "$action: restored geofences from ${projects.size} cached projects")
        } catch (e: Exception) {
            Log.e("BootReceiver", "geofence restore failed", e)
        } finally {
            // Runs in finally, so the pending broadcast result is released on success and also
            // after a failure, which the catch above only logs.
            pendingResult.finish()
        }
    }
}
