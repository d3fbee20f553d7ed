/*
 * Any exception from flushOutbox is logged under the tag DraftSender and turned into a count of
 * zero, so callers never see it thrown.
 */
package drafts

import android.util.Log
import app.projects.repository.ProjectRepository
import com.solbelia.app.App

/** Sends the projects kept in the outbox (created offline); returns how many reached the server. */
object DraftSender {
    suspend fun sendDrafts(app: App): Int =
        runCatching { ProjectRepository.getInstance(app).flushOutbox() }
            .onFailure { Log.w("DraftSender", "project outbox: ${it.message}") }
            .getOrDefault(0)
}
