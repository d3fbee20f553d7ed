package app.projects.repository

import android.content.Context
import android.net.Uri
import android.util.Log
import com.solbelia.app.chat.data.ChatRepository
import com.solbelia.app.chat.data.TokenStore
import com.solbelia.app.chat.data.api.ChatApiClient
import com.solbelia.app.projects.data.api.ProjectApi
import app.projects.mapper.toAttachmentEntities
import app.projects.mapper.toMemberEntities
import app.projects.mapper.toProjectEntity
import app.shortcuts.PhoneResources
import app.widget.RefreshIcons
import com.solbelia.app.projects.data.db.ProjectDatabase
import com.solbelia.app.projects.data.db.ProjectEntity
import com.solbelia.app.projects.data.dto.CheckInRequest
import com.solbelia.app.projects.data.dto.CreateProjectRequest
import com.solbelia.app.projects.data.dto.ProjectPollEventDto
import com.solbelia.app.projects.data.dto.TimelineEventDto
import java.util.UUID

/**
 * Projects data layer: fetches from the backend and mirrors the result
 * into [ProjectDatabase]; new projects go through a local outbox.
 */
class ProjectRepository(private val context: Context) {

    // The shared API client is built on first use.
    private val api: ProjectApi = ChatApiClient.projectApi(context)
    private val db = ProjectDatabase.get(context)
    /** The Room database, also read (as a field) by the compiled details screen. */
    @JvmField
    val database: ProjectDatabase = db
    private val uploader = ChatRepository(context)

    /** Sync the full visible set into Room. */
    suspend fun syncAll(limit: Int, sinceId: String?): Result<Int> {
        return runCatching {
            val resp = api.list(limit, null, null, null)
            // `runCatching` is inline, so this `return` leaves syncAll directly with its own
            // failure; `onFailure` never sees it and HTTP errors are not logged here. The same
            // holds for every early `return Result.failure` inside a `runCatching` in this class.
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            val body = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            val projects = body.projects
            val entities = projects.map(::toProjectEntity)
            db.projectDao().replaceAll(
                projects = entities,
                members = projects.flatMap(::toMemberEntities),
                attachments = projects.flatMap(::toAttachmentEntities),
            )
            Log.d(TAG, "syncAll: ${entities.size}")
            // Shortcut and widget refresh errors are swallowed, so a failure there never fails the
            // sync or changes the returned count.
            runCatching { PhoneResources.updateShortcuts(context, entities) }
            runCatching { RefreshIcons.refresh(context, entities) }
            entities.size
        }.onFailure { Log.e(TAG, "syncAll failed", it) }
    }

    suspend fun loadDetail(projectId: String): Result<ProjectEntity?> {
        return runCatching {
            val resp = api.get(projectId)
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            val project = resp.body()?.project
                ?: return Result.failure(IllegalStateException("empty body"))
            val entity = toProjectEntity(project)
            val dao = db.projectDao()
            dao.upsertProjects(listOf(entity))
            dao.upsertMembers(toMemberEntities(project))
            dao.upsertAttachments(toAttachmentEntities(project))
            entity
        }.onFailure { Log.e(TAG, "loadDetail failed", it) }
    }

    suspend fun loadTimeline(projectId: String): Result<List<TimelineEventDto>> {
        return runCatching {
            val resp = api.timeline(projectId)
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            val body = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            body.events
        }.onFailure { Log.e(TAG, "loadTimeline failed", it) }
    }

    /** Drain the offline outbox: each row is retried as a create.  Local
     *  attachments stored as `localAttachmentUrisCsv` are re-uploaded by
     *  [sendCreate] before the create.  Returns the number of rows sent. */
    suspend fun flushOutbox(): Int {
        val rows = db.projectDao().getOutbox()
        if (rows.isEmpty()) return 0
        Log.d(TAG, "flushOutbox: ${rows.size} queued")
        var sent = 0
        for (row in rows) {
            // The outbox row's id is "local_" plus the client id (see createProject), so stripping
            // the prefix recovers the same client id. Every retry of a row therefore sends the
            // same `clientProjectId`.
            val clientProjectId = row.clientProjectId ?: row.id.removePrefix("local_")
            // "a|b" gives two URIs. An empty CSV splits to [""], and the blank filter turns that
            // into no attachments.
            val attachmentUris = row.localAttachmentUrisCsv.split('|').filter { it.isNotBlank() }
            sendCreate(row.id, clientProjectId, ProjectDraft(
                title = row.title,
                description = row.description,
                status = row.status,
                serviceType = row.serviceType,
                address = row.address,
                startDate = row.startDate,
                endDate = row.endDate,
                contactName = row.contactName,
                contactPhone = row.contactPhone,
                objectType = row.objectType,
                referrer = row.referrer,
                company = row.company,
                attachmentUris = attachmentUris,
            )).onSuccess { sent++ }
        }
        // `sent` counts only rows whose create succeeded. Failed rows stay queued for the next
        // flush.
        Log.d(TAG, "flushOutbox: flushed $sent of ${rows.size}")
        return sent
    }

    /** Drop a project from the local cache + server. Local-only drafts
     *  are just purged from the outbox. */
    suspend fun deleteProject(projectId: String): Result<Unit> {
        // Ids with "local_" never reached the server, so only the local row is removed and no
        // request is made.
        if (projectId.startsWith("local_")) {
            db.projectDao().deleteById(projectId)
            return Result.success(Unit)
        }
        return runCatching {
            val resp = api.delete(projectId)
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            db.projectDao().deleteById(projectId)
        }.onFailure { Log.e(TAG, "deleteProject failed", it) }
    }

    /** Create a project: on success the row is upserted with the canonical
     *  id; on failure the draft sits in the outbox with status=pending/draft
     *  for [flushOutbox] to retry. */
    suspend fun createProject(draft: ProjectDraft): Result<ProjectEntity?> {
        // A blank title is rejected before any row is written, so it never enters the outbox.
        if (draft.title.isBlank()) return Result.failure(IllegalStateException("title required"))
        // With no stored user id, the creator is recorded as 0.
        val myUserId = TokenStore.get(context).userId() ?: 0
        val clientProjectId = UUID.randomUUID().toString()
        val localId = "local_$clientProjectId"

        val outboxRow = ProjectEntity(
            id = localId,
            title = draft.title,
            description = draft.description,
            status = draft.status,
            serviceType = draft.serviceType,
            address = draft.address,
            startDate = draft.startDate,
            endDate = draft.endDate,
            contactName = draft.contactName,
            contactPhone = draft.contactPhone,
            objectType = draft.objectType,
            referrer = draft.referrer,
            company = draft.company,
            ownerId = myUserId,
            ownerName = null,
            thumbnailUrl = null,
            createdAt = null,
            updatedAt = null,
            chatId = null,
            sendState = if (draft.attachmentUris.isEmpty()) "pending" else "draft",
            clientProjectId = clientProjectId,
            localAttachmentUrisCsv = draft.attachmentUris.joinToString("|"),
        )
        val dao = db.projectDao()
        // Insert the row locally first; it doubles as the outbox entry.
        dao.upsertProjects(listOf(outboxRow))
        dao.upsertMembers(emptyList())

        // If this fails, the row written above stays as the outbox entry.
        return sendCreate(localId, clientProjectId, draft)
    }

    /** Push a draft to the server (uploading any attachments first), then
     *  flip the local row from the temp id to the canonical one.  Returns
     *  the cached server-canonical project on success. */
    private suspend fun sendCreate(
        localId: String,
        clientProjectId: String,
        draft: ProjectDraft,
    ): Result<ProjectEntity?> {
        val dao = db.projectDao()

        // Upload local attachments first; if any upload fails the row stays
        // in the outbox and the first error is returned.
        val uploadedIds = mutableListOf<String>()
        if (draft.attachmentUris.isNotEmpty()) {
            // Every upload runs, even after an earlier one fails. Failures are checked only
            // afterwards. An unparsable URI returns from sendCreate at once, because the `return`
            // inside this inline `map` lambda is non-local.
            val uploads = draft.attachmentUris.map { str ->
                val uri = runCatching { Uri.parse(str) }.getOrNull()
                    ?: return Result.failure(IllegalStateException("bad uri: $str"))
                uploader.uploadAttachment(uri)
            }
            val firstFailure = uploads.firstOrNull { it.isFailure }
            if (firstFailure != null) {
                Log.w(TAG, "project upload failed → keeping pending")
                return Result.failure(
                    firstFailure.exceptionOrNull() ?: IllegalStateException("upload")
                )
            }
            // A successful upload whose result has no id adds nothing to `attachmentIds`.
            uploads.forEach { r -> r.getOrNull()?.id?.let(uploadedIds::add) }
        }

        // Blank optional fields are sent as null rather than empty strings.
        val body = CreateProjectRequest(
            clientProjectId = clientProjectId,
            title = draft.title.trim(),
            description = draft.description?.takeIf { it.isNotBlank() },
            status = draft.status?.takeIf { it.isNotBlank() },
            serviceType = draft.serviceType?.takeIf { it.isNotBlank() },
            address = draft.address?.takeIf { it.isNotBlank() },
            startDate = draft.startDate?.takeIf { it.isNotBlank() },
            endDate = draft.endDate?.takeIf { it.isNotBlank() },
            contactName = draft.contactName?.takeIf { it.isNotBlank() },
            contactPhone = draft.contactPhone?.takeIf { it.isNotBlank() },
            objectType = draft.objectType?.takeIf { it.isNotBlank() },
            referrer = draft.referrer?.takeIf { it.isNotBlank() },
            company = draft.company?.takeIf { it.isNotBlank() },
            memberIds = emptyList(),
            attachmentIds = uploadedIds,
        )

        return runCatching {
            val resp = api.create(body)
            if (!resp.isSuccessful) {
                Log.w(TAG, "create HTTP ${resp.code()} — kept in outbox")
                return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            }
            val project = resp.body()?.project
                ?: return Result.failure(IllegalStateException("empty body"))
            // Replace the temp row with the canonical server row.
            dao.deleteById(localId)
            val entity = toProjectEntity(project)
            dao.upsertProjects(listOf(entity))
            dao.upsertMembers(toMemberEntities(project))
            dao.upsertAttachments(toAttachmentEntities(project))
            entity
        }.onFailure { Log.e(TAG, "create failed — kept in outbox: ${it.message}") }
    }

    /** Update an existing project on the server; on success the canonical
     *  project is cached and returned.  Local-only drafts are rejected. */
    suspend fun updateProject(
        projectId: String,
        draft: ProjectDraft,
    ): Result<ProjectEntity?> {
        // A "local_" id exists only in the outbox, so there is nothing on the server to update.
        if (projectId.startsWith("local_")) {
            return Result.failure(IllegalStateException("draft not on server"))
        }
        // Only non-blank fields are sent; the title is trimmed.
        val fields = buildMap {
            // The title is always included, trimmed. Other fields are included only when
            // non-blank, so a cleared field is omitted rather than sent empty.
            put("title", draft.title.trim())
            draft.description?.takeIf { it.isNotBlank() }?.let { put("description", it) }
            draft.status?.takeIf { it.isNotBlank() }?.let { put("status", it) }
            draft.serviceType?.takeIf { it.isNotBlank() }?.let { put("serviceType", it) }
            draft.address?.takeIf { it.isNotBlank() }?.let { put("address", it) }
            draft.startDate?.takeIf { it.isNotBlank() }?.let { put("startDate", it) }
            draft.endDate?.takeIf { it.isNotBlank() }?.let { put("endDate", it) }
            draft.contactName?.takeIf { it.isNotBlank() }?.let { put("contactName", it) }
            draft.contactPhone?.takeIf { it.isNotBlank() }?.let { put("contactPhone", it) }
            draft.objectType?.takeIf { it.isNotBlank() }?.let { put("objectType", it) }
            draft.referrer?.takeIf { it.isNotBlank() }?.let { put("referrer", it) }
            draft.company?.takeIf { it.isNotBlank() }?.let { put("company", it) }
        }
        return runCatching {
            val resp = api.patch(projectId, fields)
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            val project = resp.body()?.project
                ?: return Result.failure(IllegalStateException("empty body"))
            val entity = toProjectEntity(project)
            val dao = db.projectDao()
            dao.upsertProjects(listOf(entity))
            dao.upsertMembers(toMemberEntities(project))
            dao.upsertAttachments(toAttachmentEntities(project))
            entity
        }.onFailure { Log.e(TAG, "updateProject failed", it) }
    }

    /**
     * `error` throws inside `runCatching`, so a bad status becomes a failed result. Unlike the
     * other calls, this one is not logged.
     */
    suspend fun checkIn(projectId: String, lat: Double?, lng: Double?, note: String?): Result<Unit> = runCatching {
        val resp = api.checkIn(projectId, CheckInRequest(lat, lng, note))
        if (!resp.isSuccessful) error("HTTP ${resp.code()}")
    }

    /**
     * Long-poll for project events after [sinceId] and apply them to Room.
     * Returns the new cursor, or [sinceId] when the server sent none.
     */
    suspend fun pollOnce(
        waitSec: Int,
        sinceId: String?,
    ): Result<String?> {
        return runCatching {
            val resp = api.poll(after = sinceId, timeoutSeconds = waitSec)
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            val body = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            applyEvents(body.events)
            // When the server gives no `lastId`, the caller keeps polling from the same cursor.
            body.lastId ?: sinceId
        }.onFailure { Log.e(TAG, "pollOnce failed: ${it.message}") }
    }

    /**
     * Apply project events to Room:
     *  - `delete` → drop the project by id.
     *  - event carrying a project → merge project, members and attachments.
     *  - otherwise a non-blank `newStatus` patches the status of the cached row.
     */
    suspend fun applyEvents(events: List<ProjectPollEventDto>) {
        val dao = db.projectDao()
        for (ev in events) {
            val proj = ev.project
            // A delete is matched without regard to case and acts only on `projectId`, even if the
            // event also carries a project.
            if (ev.type.equals("delete", ignoreCase = true)) {
                ev.projectId?.let { dao.deleteById(it) }
            } else if (proj != null) {
                dao.upsertProjects(listOf(toProjectEntity(proj)))
                dao.upsertMembers(toMemberEntities(proj))
                dao.upsertAttachments(toAttachmentEntities(proj))
            } else if (ev.projectId != null && ev.newStatus != null && ev.newStatus.isNotBlank()) {
                // Status-only event: patch just the status on the cached row.
                val existing = dao.getById(ev.projectId)
                if (existing != null) {
                    dao.upsertProjects(listOf(existing.copy(status = ev.newStatus)))
                }
            }
        }
    }

    /**
     * Applies a pushed project change to Room and returns a title for it.
     *
     * For a deleted project the last cached title is returned before the
     * row is removed.  Otherwise only the non-blank fields are patched and
     * the sent title is returned, or the cached one when none was sent.
     * Returns null when the project isn't cached.
     */
    suspend fun resolveTitle(
        projectId: String,
        type: String,
        title: String?,
        description: String?,
        status: String?,
    ): String? {
        val dao = db.projectDao()
        return when {
            // Matches any type ending in "deleted", e.g. "project_deleted". The title is read
            // before the row is removed; it is null if nothing was cached.
            type.endsWith("deleted") -> {
                val prev = dao.getById(projectId)?.title
                dao.deleteById(projectId)
                prev
            }
            else -> {
                // An uncached project gets no patch and no title.
                val existing = dao.getById(projectId) ?: return null
                val newTitle = title?.takeIf { it.isNotBlank() }
                val newDesc  = description?.takeIf { it.isNotBlank() }
                val newStat  = status?.takeIf { it.isNotBlank() }
                dao.applyPushFields(projectId, newTitle, newDesc, newStat)
                newTitle ?: existing.title
            }
        }
    }

    companion object : common.SingletonHolder<ProjectRepository> {
        private const val TAG = "ProjectRepository"
        @Volatile private var instance: ProjectRepository? = null
        /**
         * This is double-checked locking on a volatile field. The single instance keeps the
         * application context of the first call's context.
         */
        override fun getInstance(context: Context): ProjectRepository = instance ?: synchronized(this) {
            instance ?: ProjectRepository(context.applicationContext).also { instance = it }
        }
    }
}
