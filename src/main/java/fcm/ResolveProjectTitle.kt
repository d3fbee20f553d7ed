/*
 * An extension on MessagingService so it can reach applicationContext; resolveTitle takes
 * projectId before type, the reverse of this function's order.
 */
package fcm

import com.solbelia.app.service.fcm.MessagingService
import app.projects.repository.ProjectRepository

internal suspend fun MessagingService.resolveProjectTitle(type: String, projectId: String, title: String?, description: String?, status: String?): String? {
    // Whatever resolveTitle returns, null included, is passed to the caller.
    return ProjectRepository.getInstance(applicationContext).resolveTitle(projectId, type, title, description, status)
}
