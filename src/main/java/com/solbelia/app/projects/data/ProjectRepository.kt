/*
 * Keeps a local project cache in step with the server and lets projects be created while offline.
 * The read methods hand out DAO queries directly; syncAll replaces the cache with one server list,
 * and loadDetail upserts a single project. createProject first stores an optimistic row whose id
 * is "local_" plus a UUID, together with member and attachment rows, and then calls tryCreate.
 * tryCreate uploads any device URIs through chatRepo, posts the request, and on success swaps the
 * local row for the server's row. When a create fails the local rows stay, and flushOutbox later
 * rebuilds a form for each row from dao.getOutbox() and retries it through the same tryCreate.
 */
package com.solbelia.app.projects.data

import android.content.Context
import android.net.Uri
import android.util.Log
import com.solbelia.app.chat.data.ChatRepository
import com.solbelia.app.chat.data.TokenStore
import com.solbelia.app.chat.data.api.ChatApiClient
import com.solbelia.app.projects.data.api.ProjectApi
import com.solbelia.app.projects.data.db.ProjectAttachmentEntity
import com.solbelia.app.projects.data.db.ProjectDatabase
import com.solbelia.app.projects.data.db.ProjectEntity
import com.solbelia.app.projects.data.db.ProjectMemberEntity
import com.solbelia.app.projects.data.db.ProjectWithRelations
import com.solbelia.app.projects.data.dto.CreateProjectRequest
import com.solbelia.app.projects.data.dto.ProjectAttachmentDto
import com.solbelia.app.projects.data.dto.ProjectDto
import com.solbelia.app.projects.data.dto.ProjectMemberDto
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Server snapshot → cache row, marked as sent. */
internal fun ProjectDto.toEntity(): ProjectEntity =
    ProjectEntity(
        id = id,
        slug = slug,
        title = title ?: "",
        description = description,
        status = status,
        serviceType = serviceType,
        address = address,
        startDate = startDate,
        endDate = endDate,
        contactName = contactName,
        contactPhone = contactPhone,
        objectType = objectType,
        referrer = referrer,
        company = company,
        lat = lat,
        lng = lng,
        ownerId = ownerId,
        ownerName = ownerName,
        thumbnailUrl = thumbnailUrl,
        createdAt = createdAt,
        updatedAt = updatedAt,
        chatId = chatId,
        sendState = "sent",
        clientProjectId = null,
        localAttachmentUrisCsv = "",
    )

/**
 * Each member row is keyed by this project's server id, so every member row carries its owning
 * project.
 */
internal fun ProjectDto.memberEntities(): List<ProjectMemberEntity> =
    members.map { it.toEntity(id) }

/**
 * Device URIs live in the project row joined by '|'. toForm splits them and drops blanks, so ""
 * gives an empty list. Member ids and uploaded ids are not read back by toForm: flushOutbox takes
 * them from the outbox row's member and attachment rows.
 */
internal fun ProjectDto.attachmentEntities(): List<ProjectAttachmentEntity> =
    attachments.map { it.toEntity(id) }

/**
 * Positional arguments, so their order has to follow the ProjectMemberEntity constructor.
 */
private fun ProjectMemberDto.toEntity(projectId: String) =
    ProjectMemberEntity(projectId, userId, name, avatarUrl)

/**
 * The attachment keeps its server id as its own key; the arguments are positional, so their order
 * has to follow the ProjectAttachmentEntity constructor.
 */
private fun ProjectAttachmentDto.toEntity(projectId: String) =
    ProjectAttachmentEntity(id, projectId, url, thumbnailUrl, filename, sizeBytes, mimeType, type)

/** Optimistic row built from the submitted form. */
internal fun ProjectForm.toEntity(id: String, ownerId: Int, clientProjectId: String, sendState: String) =
    ProjectEntity(
        id = id,
        title = title,
        description = description,
        status = status,
        serviceType = serviceType,
        address = address,
        startDate = startDate,
        endDate = endDate,
        contactName = contactName,
        contactPhone = contactPhone,
        objectType = objectType,
        referrer = referrer,
        company = company,
        ownerId = ownerId,
        ownerName = null,
        thumbnailUrl = null,
        createdAt = null,
        updatedAt = null,
        chatId = null,
        sendState = sendState,
        clientProjectId = clientProjectId,
        localAttachmentUrisCsv = localAttachmentUris.joinToString("|"),
    )

/** Cache row → form values. */
internal fun ProjectEntity.toForm(): ProjectForm =
    ProjectForm(
        title = title,
        description = description,
        status = status,
        serviceType = serviceType,
        address = address,
        startDate = startDate,
        endDate = endDate,
        contactName = contactName,
        contactPhone = contactPhone,
        objectType = objectType,
        referrer = referrer,
        company = company,
        localAttachmentUris = localAttachmentUrisCsv.split('|').filter { it.isNotBlank() },
    )


/**
 * The API client, database and chat repository are built from context unless a caller passes its
 * own.
 */
class ProjectRepository(
    private val context: Context,
    private val api: ProjectApi = ChatApiClient.projectApi(context),
    private val db: ProjectDatabase = ProjectDatabase.get(context),
    private val chatRepo: ChatRepository = ChatRepository(context),
) {
    // A custom getter, so db.projectDao() is called again on every access instead of being stored
    // once.
    private val dao get() = db.projectDao()

    // ── Read paths ───────────────────────────────────────────────────

    fun observeAll(): Flow<List<ProjectEntity>> = dao.observeAll()
    // flushOutbox reads only the first emission of this flow, to get one snapshot of an outbox
    // row's members and attachments.
    fun observe(id: String): Flow<ProjectWithRelations?> = dao.observeWithRelations(id)
    suspend fun getById(id: String): ProjectEntity? = dao.getById(id)

    // ── Sync ─────────────────────────────────────────────────────────

    suspend fun syncAll(limit: Int = 30, status: String? = null): Result<Int> {
        // Returns the number of project rows stored. A non-2xx response or a null body returns a
        // failure before the cache is touched, and any exception thrown by the call or the DAO is
        // logged and returned as a failure.
        return try {
            val resp = api.list(limit = limit, status = status)
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            val body = resp.body() ?: return Result.failure(IllegalStateException("empty body"))

            // All three lists are built before the DAO is called, so replaceAll gets them in one
            // call. Example: two projects with 3 and 1 members give 2 project rows and 4 member
            // rows.
            val rows = body.projects.map(ProjectDto::toEntity)
            val memberRows = body.projects.flatMap { p -> p.memberEntities() }
            val attRows = body.projects.flatMap { p -> p.attachmentEntities() }
            dao.replaceAll(rows, memberRows, attRows)
            Log.d(TAG, "syncAll: ${rows.size}")
            Result.success(rows.size)
        } catch (e: Exception) {
            Log.e(TAG, "syncAll failed", e)
            Result.failure(e)
        }
    }

    /**
     * Pull a single project (with members + attachments), store it locally
     * and return it.
     */
    suspend fun loadDetail(id: String): Result<ProjectEntity> {
        // Unlike syncAll, only this one project and its relations are upserted, and other cached
        // rows are left as they are. A null body and a null project are both reported as "empty
        // body".
        return try {
            val resp = api.get(id)
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            val body = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            val proj = body.project ?: return Result.failure(IllegalStateException("empty body"))
            val entity = proj.toEntity()
            // The project row is written before its member and attachment rows, as three separate
            // upserts.
            dao.upsertProjects(listOf(entity))
            dao.upsertMembers(proj.memberEntities())
            dao.upsertAttachments(proj.attachmentEntities())
            Result.success(entity)
        } catch (e: Exception) {
            Log.e(TAG, "loadDetail failed", e)
            Result.failure(e)
        }
    }

    // ── Create (offline-tolerant) ────────────────────────────────────

    suspend fun createProject(form: ProjectForm): Result<ProjectEntity> {
        // A blank title is rejected before any row is written, so nothing is added to the outbox.
        if (form.title.isBlank()) return Result.failure(IllegalStateException("title required"))
        // With no stored user id the optimistic row gets owner 0.
        val myId = TokenStore.get(context).userId() ?: 0
        // clientId is the bare UUID, for example "local_ab12" gives "ab12", and that value is sent
        // as clientProjectId on every attempt for this row.
        val tentativeId = "local_${UUID.randomUUID()}"
        val clientId = tentativeId.removePrefix("local_")

        // Optimistic local row.
        val optimistic = form.toEntity(
            id = tentativeId,
            ownerId = myId,
            clientProjectId = clientId,
            sendState = if (form.uploadedAttachmentIds.isEmpty() && form.localAttachmentUris.isNotEmpty())
                "draft" else "pending",
        )
        // sendState is "draft" only when there are device URIs and no uploaded ids. For example, 0
        // uploaded ids and 2 URIs give "draft", while 1 uploaded id and 2 URIs give "pending", and
        // so does an empty form.
        dao.upsertProjects(listOf(optimistic))
        // Tentative member and attachment rows mirror the form.
        dao.upsertMembers(form.memberIds.map { ProjectMemberEntity(tentativeId, it, null, null) })
        // Placeholder rows with an empty url and null details. They exist so that flushOutbox can
        // read the uploaded ids back from rel.attachments.
        dao.upsertAttachments(form.uploadedAttachmentIds.map { ProjectAttachmentEntity(it, tentativeId, "", null, null, null, null, null) })

        // The first attempt's result is returned as it is. On failure the optimistic rows written
        // above stay in place.
        return tryCreate(tentativeId, clientId, form)
    }

    // Outbox rows are retried one after another. Only successful creates are counted, and rows
    // that fail again stay local for the next flush.
    suspend fun flushOutbox(): Int {
        val queued = dao.getOutbox()
        if (queued.isEmpty()) return 0
        Log.d(TAG, "flushOutbox: ${queued.size} queued")
        var flushed = 0
        for (e in queued) {
            // Uses the stored clientProjectId, or falls back to the UUID part of the tentative id,
            // so a retry sends the same client id as the first attempt.
            val clientId = e.clientProjectId ?: e.id.removePrefix("local_")
            val rel = dao.observeWithRelations(e.id).first()
            // toForm does not restore member ids or uploaded ids, so both are filled in here from
            // the relation snapshot. Device URIs come back from the row's '|' list and are
            // uploaded again on every retry.
            val ok = tryCreate(e.id, clientId, e.toForm().copy(
                memberIds = rel?.members.orEmpty().map { it.userId },
                uploadedAttachmentIds = rel?.attachments.orEmpty().map { it.id },
            ))
            if (ok.isSuccess) flushed++
        }
        Log.d(TAG, "flushOutbox: flushed $flushed of ${queued.size}")
        return flushed
    }

    // The steps run in a fixed order: upload device URIs, build the request, post it, then replace
    // the tentative row with the server's row.
    private suspend fun tryCreate(
        tentativeId: String,
        clientProjectId: String,
        form: ProjectForm,
    ): Result<ProjectEntity> {
        // Upload any local photos we only have URIs for.
        val freshIds = if (form.localAttachmentUris.isEmpty()) emptyList()
        else {
            // map runs inline, so a URI that fails to parse returns a failure from tryCreate
            // itself. Otherwise every URI is uploaded before any failure is checked. Example: with
            // 3 URIs where the second upload fails, the third is still uploaded and then the
            // failure is returned without sending a create request.
            val uploaded = form.localAttachmentUris.map { s ->
                val u = runCatching { Uri.parse(s) }.getOrNull()
                    ?: return Result.failure(IllegalStateException("bad uri: $s"))
                chatRepo.uploadAttachment(u)
            }
            val firstFail = uploaded.firstOrNull { it.isFailure }
            if (firstFail != null) {
                Log.w(TAG, "project upload failed → keeping pending")
                return Result.failure(firstFail.exceptionOrNull() ?: IllegalStateException("upload"))
            }
            // mapNotNull drops any successful upload whose result has a null id.
            uploaded.mapNotNull { it.getOrNull()?.id }
        }

        // The title is trimmed, and every optional field that is blank becomes null. For example,
        // a description of "  " is sent as null. Already uploaded attachment ids come first,
        // followed by the ones uploaded just now.
        val req = CreateProjectRequest(
            clientProjectId = clientProjectId,
            title = form.title.trim(),
            description = form.description?.takeIf { it.isNotBlank() },
            status = form.status?.takeIf { it.isNotBlank() },
            serviceType = form.serviceType?.takeIf { it.isNotBlank() },
            address = form.address?.takeIf { it.isNotBlank() },
            startDate = form.startDate?.takeIf { it.isNotBlank() },
            endDate = form.endDate?.takeIf { it.isNotBlank() },
            contactName = form.contactName?.takeIf { it.isNotBlank() },
            contactPhone = form.contactPhone?.takeIf { it.isNotBlank() },
            objectType = form.objectType?.takeIf { it.isNotBlank() },
            referrer = form.referrer?.takeIf { it.isNotBlank() },
            company = form.company?.takeIf { it.isNotBlank() },
            memberIds = form.memberIds,
            attachmentIds = form.uploadedAttachmentIds + freshIds,
        )
        // A non-2xx response, a null body, a null project or an exception all return a failure and
        // leave the tentative row untouched.
        return try {
            val resp = api.create(req)
            if (!resp.isSuccessful) {
                Log.w(TAG, "create HTTP ${resp.code()} — kept in outbox")
                return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            }
            val body = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            val saved = body.project ?: return Result.failure(IllegalStateException("empty body"))
            // Swap the optimistic "local_..." row for the server's one.
            dao.deleteById(tentativeId)
            val entity = saved.toEntity()
            dao.upsertProjects(listOf(entity))
            dao.upsertMembers(saved.memberEntities())
            dao.upsertAttachments(saved.attachmentEntities())
            Result.success(entity)
        } catch (e: Exception) {
            Log.e(TAG, "create failed — kept in outbox: ${e.message}")
            Result.failure(e)
        }
    }

    // ── Maintenance ──────────────────────────────────────────────────

    suspend fun deleteProjectLocal(id: String) {
        // Removes the row from the local cache only. No API call is made.
        dao.deleteById(id)
    }

    // Log tag used by all log calls in this repository.
    companion object { private const val TAG = "ProjectRepository" }
}
