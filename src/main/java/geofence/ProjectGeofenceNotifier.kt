/*
 * Handles a geofence event for a list of project ids inside a suspend lambda that invoke forwards
 * to run. For each id in order, it shows a local notification and then sends a check-in through
 * the repository, with the event time as the note.
 */
package geofence

import app.projects.repository.ProjectRepository
import android.content.BroadcastReceiver
import android.content.Context
import android.location.Location
import com.solbelia.app.projects.geofence.GeofenceBroadcastReceiver
import kotlinx.coroutines.CoroutineScope

class ProjectGeofenceNotifier (
    private val appContext: Context,
    private val projectIdList: ArrayList<String>,
    private val receiver : GeofenceBroadcastReceiver,
    private val pendingResult: BroadcastReceiver.PendingResult,
    private val location: Location?,
    private val happenedAt: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    /** The coroutine body that the receiver launches. */
    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {

        try {
            val repo = ProjectRepository.getInstance(appContext)

            for (projectId in projectIdList) {

                // If no stored project matches the id, the notification uses the fallback title
                // "объект".
                val title = repo.database.projectDao().getById(projectId)
                    ?.title ?: "объект"

                // Локальное уведомление — до обращения к серверу
                GeofenceBroadcastReceiver.showGeofenceNotification(receiver, appContext, projectId, title)

                // Отметка на сервере; ошибки игнорируются
                runCatching {
                    // Because runCatching wraps only this call, a failed check-in does not stop
                    // the loop. Latitude and longitude are both null when no location was
                    // supplied.
                    repo.checkIn(
                        projectId = projectId,
                        lat = location?.latitude,
                        lng = location?.longitude,
                        note = happenedAt
                    )
                }
            }

        } finally {
            // Exceptions from the lookup or the notification are not caught, so they end the loop
            // early. The pending result is still finished here.
            pendingResult.finish()
        }
    }
}
