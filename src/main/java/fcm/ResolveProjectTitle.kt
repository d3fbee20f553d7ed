package fcm

import com.solbelia.app.service.fcm.MessagingService
import app.projects.repository.ProjectRepository

internal suspend fun MessagingService.sendMessageJob(type: String, id: String, title: String?, body: String?, extra: String?): String? {
    // Whatever resolveTitle returns, null included, is passed to the caller.
    return ProjectRepository.getInstance(applicationContext).resolveTitle(id, type, title, body, extra)
}
