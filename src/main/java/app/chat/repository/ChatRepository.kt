/*
 * Keeps a local Room database in step with a chat backend: network calls fetch chats, messages,
 * users and poll events, and their results are written into Room, which the rest of the app reads.
 * An outgoing message is first stored as a pending row. A shared send routine then uploads its
 * local attachments, posts the message and swaps the local row for the server's copy, and the
 * outbox flush reruns that routine for rows still pending. Poll events are applied to Room in
 * event order, while typing and presence events are handed to collectors through a shared flow.
 * Network-facing methods catch exceptions and report failures as a Result value instead of
 * throwing. One instance is obtained through the companion's get, which builds it on first use
 * from the application context.
 */
package app.chat.repository

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Log
import app.chat.data.db.AttachmentEntity
import app.chat.data.db.ChatDatabase
import app.chat.data.db.MessageEntity
import app.chat.data.dto.AttachmentDto
import app.chat.data.dto.ChatResponse
import app.chat.data.dto.CreateChatRequest
import app.chat.data.dto.CreateWorkerRequest
import app.chat.data.dto.EditMessageRequest
import app.chat.data.dto.ErrorBody
import app.chat.data.dto.MarkReadRequest
import app.chat.data.dto.MessageDto
import app.chat.data.dto.PollEventDto
import app.chat.data.dto.PollResponse
import app.chat.data.dto.ReactionRequest
import app.chat.data.dto.SendMessageRequest
import app.chat.data.dto.TypingRequest
import app.chat.data.dto.UserDto
import app.chat.data.mapper.toAttachments
import app.chat.data.mapper.toChatRows
import app.chat.data.mapper.toEntity
import app.network.ApiClient
import app.network.ChatApi
import app.network.MessageApi
import app.network.PollApi
import app.network.UploadApi
import app.network.UserApi
import app.util.MediaUtils
import app.util.MultipartUtils
import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.io.ByteArrayOutputStream
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.max

/**
 * Offline-first repository. Room is the source of truth; the network is best-effort on top.
 *
 *  1. **Outbox flush.** [flushOutbox] retries the Room rows that are still pending.
 *
 *  2. **Catch-up.** [catchUpMessages] GETs messages after a given id and inserts them via
 *     [saveMessagesWithAttachments].
 */
class ChatRepository(private val context: Context) {
    /**
     * API handles are fixed in init and never reassigned; after construction each is non-null,
     * because init forces ApiClient.init whenever a handle is still missing.
     */
    private val messageApi: MessageApi
    private val fileApi: UploadApi
    private val userApi: UserApi
    private val chatApi: ChatApi
    private val pollApi: PollApi
    /**
     * Every local read and write in this class goes through this database's message and chat DAOs.
     */
    private val db: ChatDatabase

    /**
     * Typing and presence events produced by [applyPollEvents]; up to 16 events are buffered.
     */
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    /**
     * Read-only view for collectors; with no replay, a collector sees only events emitted after it
     * subscribes.
     */
    val eventsFlow: SharedFlow<Any> = events.asSharedFlow()

    init {
        // Double-checked setup: the handle is read without locking, and only when it is null is
        // the ApiClient lock taken, the handle re-read and ApiClient.init called; the !! then
        // relies on init having filled it.
        messageApi = ApiClient.messageApi ?: synchronized(ApiClient) {
            ApiClient.messageApi ?: run {
                ApiClient.init(context.applicationContext)
                ApiClient.messageApi!!
            }
        }
        // Same lock-and-recheck for each remaining handle; a further init call happens only if
        // that handle is still null after the earlier blocks.
        fileApi = ApiClient.uploadApi ?: synchronized(ApiClient) {
            ApiClient.uploadApi ?: run {
                ApiClient.init(context.applicationContext)
                ApiClient.uploadApi!!
            }
        }
        userApi = ApiClient.userApi ?: synchronized(ApiClient) {
            ApiClient.userApi ?: run {
                ApiClient.init(context.applicationContext)
                ApiClient.userApi!!
            }
        }
        chatApi = ApiClient.chatApi ?: synchronized(ApiClient) {
            ApiClient.chatApi ?: run {
                ApiClient.init(context.applicationContext)
                ApiClient.chatApi!!
            }
        }
        pollApi = ApiClient.pollApi ?: synchronized(ApiClient) {
            ApiClient.pollApi ?: run {
                ApiClient.init(context.applicationContext)
                ApiClient.pollApi!!
            }
        }
        db = ChatDatabase.get(context)
    }

    // ---- Chat list ----

    suspend fun syncChats(limit: Int = 30): Result<String?> {
        // First page only (null cursor); replaceAll is given this whole page of chats and
        // participants, whereas loadMoreChats upserts into what is already cached.
        return try {
            val resp = chatApi.listChats(limit, null)
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            val result = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            val (chats, participants) = result.chats.toChatRows()
            db.chatDao().replaceAll(chats, participants)
            Log.d("ChatRepository", "syncChats: ${chats.size}")
            // runCatching keeps a failure here from turning a successful sync into a failed
            // Result.
            runCatching { refreshChatExtras() }
            // The server's next cursor is passed straight back for the caller to hand to
            // loadMoreChats; null is passed through as is.
            Result.success(result.nextCursor)
        } catch (e: Exception) {
            Log.e("ChatRepository", "syncChats failed", e)
            return Result.failure(e)
        }
    }

    suspend fun loadMoreChats(limit: Int, cursor: String?): Result<String?> {
        return try {
            // Requests the page after cursor and upserts chats and participants separately, so
            // rows from earlier pages stay in Room.
            val resp = chatApi.listChats(limit, cursor)
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            val result = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            val (chats, participants) = result.chats.toChatRows()
            db.chatDao().upsertChats(chats)
            db.chatDao().upsertParticipants(participants)
            runCatching { refreshChatExtras() }
            Result.success(result.nextCursor)
        } catch (e: Exception) {
            Log.e("ChatRepository", "loadMoreChats failed", e)
            return Result.failure(e)
        }
    }

    suspend fun loadHistory(chatId: String, beforeId: String?, limit: Int): Result<Boolean> {
        return try {
            // beforeId is passed positionally and limit by name; the fetched messages reach the UI
            // only through Room, not through the return value.
            val resp = messageApi.listMessages(chatId, beforeId, limit = limit)
            if (!resp.isSuccessful) {
                Log.w("ChatRepository", "loadHistory HTTP ${resp.code()}")
                return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            }
            val body = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            val rows = body.messages.map { it.toEntity() to it.toAttachments() }
            saveMessagesWithAttachments(rows)
            // hasMore is the server's flag, passed through unchanged so the caller knows whether
            // another page exists.
            Result.success(body.hasMore)
        } catch (e: Exception) {
            Log.e("ChatRepository", "loadHistory failed", e)
            return Result.failure(e)
        }
    }

    /** Fetches the messages after [afterId]; returns how many the server sent. */
    suspend fun catchUpMessages(chatId: String, afterId: String?, limit: Int): Result<Int> {
        return try {
            // Naming after lets the same listMessages call page forward from afterId instead of
            // backwards as loadHistory does.
            val resp = messageApi.listMessages(chatId, after = afterId, limit = limit)
            if (!resp.isSuccessful) {
                Log.w("ChatRepository", "catch-up HTTP ${resp.code()}")
                return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            }
            val body = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            val rows = body.messages.map { it.toEntity() to it.toAttachments() }
            saveMessagesWithAttachments(rows)
            Log.d("ChatRepository", "catch-up: added=${body.messages.size}")
            // The count is what the server sent, not how many rows were new: if 5 come back and 2
            // were already cached, the upsert overwrites those 2 and the result is still 5.
            Result.success(body.messages.size)
        } catch (e: Exception) {
            Log.e("ChatRepository", "catch-up failed", e)
            return Result.failure(e)
        }
    }

    suspend fun searchMessages(query: String, chatId: String, limit: Int): Result<List<MessageDto>> {
        // A blank query succeeds with an empty list and makes no network call; search results are
        // returned directly and never cached in Room.
        if (query.isBlank()) return Result.success(emptyList())
        return try {
            val resp = messageApi.search(query, chatId, limit, null)
            if (!resp.isSuccessful) {
                return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            }
            val body = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            Result.success(body.results)
        } catch (e: Exception) {
            Log.e("ChatRepository", "search failed", e)
            return Result.failure(e)
        }
    }

    // ---- Sending ----

    /**
     * Stores the message as a pending Room row first so the UI can render it immediately, then
     * tries to send it. On success the pending row is replaced with the server version.
     */
    suspend fun sendMessage(
        chatId: String,
        text: String,
        attachmentIds: List<String>,
        localAttachmentUris: List<String>,
        replyToId: String?,
    ): Result<MessageEntity> {
        // A message needs non-blank text or at least one attachment of either kind;
        // whitespace-only text with no attachments fails before anything is stored.
        if (text.isBlank() && attachmentIds.isEmpty() && localAttachmentUris.isEmpty()) {
            return Result.failure(IllegalStateException("EMPTY_MESSAGE"))
        }
        // Pre-resolve our own sender id so the optimistic row lands on the correct side.
        val senderId = SessionManager.get(context).userId ?: 0

        // The same UUID is sent as clientMessageId and embedded in the local id, so flushOutbox
        // can recover it from either field.
        val clientId = UUID.randomUUID().toString()
        val localId = "local_$clientId"
        val nowIso = DateFormats.iso.get()!!.format(Date())
        // && binds tighter than ||, so this reads (no attachments) || (non-blank text): text "hi"
        // with one URI gives "text", and empty text with one URI gives "image".
        val type = if (attachmentIds.isEmpty() && localAttachmentUris.isEmpty() || text.isNotBlank()) {
            "text"
        } else {
            "image"
        }
        // Attachment lists are stored pipe-joined; an empty list becomes an empty string, which
        // the split-and-filter in flushOutbox turns back into an empty list.
        val pending = MessageEntity(
            id = localId,
            chatId = chatId,
            senderId = senderId,
            senderDisplayName = null,
            type = type,
            text = text,
            replyToId = replyToId,
            editedId = null,
            editedAt = null,
            isEdited = false,
            createdAt = nowIso,
            deliveredAt = null,
            reactUp = "",
            reactDown = "",
            deliveryStatus = "pending",
            clientMessageId = clientId,
            localAttachmentUrisCsv = localAttachmentUris.joinToString("|"),
            attachmentIdsCsv = attachmentIds.joinToString("|"),
        )
        // The row is written before any network work, so if an upload or the send fails it stays
        // in Room for flushOutbox to retry.
        db.messageDao().upsertMessages(listOf(pending))

        // pending.type is reused rather than recomputed, so the first attempt and later retries
        // post the same type.
        return sendPendingMessage(chatId, localId, clientId, text, pending.type, attachmentIds, localAttachmentUris, replyToId)
    }

    /**
     * Flush the outbox: send every pending message and replace its local row with the
     * server-accepted version. Returns how many were sent.
     */
    suspend fun flushOutbox(): Int {
        // Rows are sent one at a time; a failed row does not stop the loop and simply stays
        // pending for the next flush.
        val pending = db.messageDao().getAllPending()
        if (pending.isEmpty()) return 0
        Log.d("ChatRepository", "flushOutbox: ${pending.size} pending")
        var ok = 0
        for (row in pending) {
            // Without clientMessageId the id minus its prefix is used, which is the UUID
            // sendMessage put in both: "local_abc" gives "abc".
            val clientId = row.clientMessageId ?: row.id.removePrefix("local_")
            // Splitting "" on '|' yields one blank entry, which the filter drops, so a row without
            // attachments sends none.
            val attachmentUris = row.localAttachmentUrisCsv.split('|').filter { it.isNotBlank() }
            val r = sendPendingMessage(
                chatId = row.chatId,
                localId = row.id,
                clientMessageId = clientId,
                text = row.text.orEmpty(),
                type = row.type,
                attachmentIds = row.attachmentIdsCsv.split('|').filter { it.isNotBlank() },
                localAttachmentUris = attachmentUris,
                replyToId = row.replyToId,
            )
            // Only successes are counted, so the result equals the number of pending rows replaced
            // by server versions.
            if (r.isSuccess) ok++
        }
        Log.d("ChatRepository", "flushOutbox: flushed $ok of ${pending.size}")
        return ok
    }

    suspend fun markRead(chatId: String, lastMessageId: String): Result<Int> {
        return try {
            val resp = messageApi.markRead(chatId, MarkReadRequest(lastMessageId))
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            // A missing body counts as zero unread.
            val unread = resp.body()?.unreadCount ?: 0
            // Reflect the new unread count locally.
            val chat = db.chatDao().getById(chatId)
            // Room is written only when the chat is cached and the count really changed; an
            // uncached chat is not created here.
            if (chat != null && chat.unreadCount != unread) {
                db.chatDao().upsertChats(listOf(chat.copy(unreadCount = unread)))
            }
            return Result.success(unread)
        } catch (e: Exception) {
            Log.e("ChatRepository", "markRead failed", e)
            return Result.failure(e)
        }
    }

    /**
     * Toggle a reaction with optimistic local update + revert on failure.
     */
    suspend fun toggleReaction(messageId: String, type: String): Result<Unit> {
        // Only the exact strings "up" and "down" pass; the comparison is case-sensitive.
        if (type.equals("up") || type.equals("down")) {
            // ok
        } else {
            return Result.failure(IllegalArgumentException("bad reaction type: $type"))
        }
        // An id with the local_ prefix belongs to a pending row the server has not accepted, so no
        // network call is made.
        if (messageId.startsWith("local_")) {
            return Result.failure(IllegalStateException("message not on server yet"))
        }
        // This row is kept unchanged as existing so both failure paths can write its values back.
        val existing = db.messageDao().getReactionRow(messageId)
            ?: return Result.failure(IllegalStateException("unknown message $messageId"))

        // Optimistic flip; the server response reconciles the real counts.
        var up = existing.reactUp
        var down = existing.reactDown
        // newMy becomes null when the tapped reaction was already the user's own, otherwise the
        // tapped type.
        val newMy: String?
        if (existing.reactMy == type) {
            if (type == "up") up-- else down--
            newMy = null
        } else {
            // Worked case: up=3, down=1, my "down", tap "up" gives up=4, down=0, my "up"; tapping
            // "up" again gives up=3, my null.
            if (existing.reactMy == null) {
                if (type == "up") up++ else down++
            } else if (type == "up") {
                up++
                down--
            } else {
                down++
                up--
            }
            newMy = type
        }
        // Counts are clamped at zero before writing, so a stale local row cannot produce negative
        // values.
        db.messageDao().updateReactions(messageId, up.coerceAtLeast(0), down.coerceAtLeast(0), newMy)
        try {
            val resp = messageApi.react(messageId, ReactionRequest(type))
            if (!resp.isSuccessful) {
                // Both the HTTP-error and exception paths restore the saved row, undoing the
                // optimistic write.
                db.messageDao().updateReactions(messageId, existing.reactUp, existing.reactDown, existing.reactMy)
                return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            }
            // When the response carries the message, its counts replace the optimistic ones, with
            // missing reactions written as 0, 0 and null; without a message the optimistic values
            // stay.
            val msg = resp.body()?.message
            if (msg != null) {
                val reactions = msg.reactions
                db.messageDao().updateReactions(messageId, reactions?.up ?: 0, reactions?.down ?: 0, reactions?.my)
            }
            return Result.success(Unit)
        } catch (e: Exception) {
            Log.w("ChatRepository", "toggleReaction failed, reverting: ${e.message}")
            db.messageDao().updateReactions(messageId, existing.reactUp, existing.reactDown, existing.reactMy)
            return Result.failure(e)
        }
    }

    /**
     * Edit a message's text.
     */
    suspend fun editMessage(messageId: String, text: String): Result<MessageEntity> {
        // No optimistic update here: Room changes only after the server returns the edited
        // message.
        if (text.isBlank()) return Result.failure(IllegalStateException("EMPTY_MESSAGE"))
        try {
            val resp = messageApi.editMessage(messageId, EditMessageRequest(text))
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            val msg = resp.body()?.message ?: return Result.failure(IllegalStateException("empty body"))
            val entity = msg.toEntity()
            val attachments = msg.toAttachments()
            // The upsert by id overwrites the cached copy with the edited text and its
            // attachments.
            saveMessagesWithAttachments(listOf(entity to attachments))
            return Result.success(entity)
        } catch (e: Exception) {
            Log.e("ChatRepository", "edit failed", e)
            return Result.failure(e)
        }
    }

    suspend fun deleteChat(chatId: String, messageId: String, forEveryone: Boolean): Result<Unit> {
        return try {
            // The server call comes first, and the local row is removed only after a successful
            // response, so a failure leaves the message in Room.
            val resp = messageApi.deleteMessage(messageId, forEveryone)
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            db.messageDao().deleteForChatId(chatId, messageId)
            return Result.success(Unit)
        } catch (e: Exception) {
            Log.e("ChatRepository", "delete failed", e)
            return Result.failure(e)
        }
    }

    suspend fun sendTyping(chatId: String, isTyping: Boolean, expiresInS: Int?): Result<Unit> {
        return try {
            // expiresInS is forwarded as is, nothing local is touched, and failures are returned
            // without logging.
            val resp = messageApi.setTyping(chatId, TypingRequest(isTyping, expiresInS))
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            return Result.success(Unit)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    // ---- Public chat-state helpers ----

    suspend fun getLastMessageId(chatId: String): String? =
        db.messageDao().getRecent(chatId, 1).firstOrNull()?.id

    suspend fun getUser(id: Int): Result<UserDto> = try {
        val resp = userApi.getUser(id)
        // The return inside the elvis exits getUser itself with a failure when the body is null.
        if (!resp.isSuccessful) Result.failure(IllegalStateException("HTTP ${resp.code()}"))
        else Result.success(resp.body() ?: return Result.failure(IllegalStateException("empty body")))
    } catch (e: Exception) {
        Log.e("ChatRepository", "getUser failed", e)
        Result.failure(e)
    }

    suspend fun createWorker(request: CreateWorkerRequest): Result<UserDto> {
        return try {
            val resp = userApi.createWorker(request)
            if (!resp.isSuccessful) {
                // This path reports the HTTP status together with the server's error code from
                // parseErrorCode, so callers can tell causes apart.
                return Result.failure(ChatHttpException(resp.code(), parseErrorCode(resp)))
            }
            val body = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            Result.success(body.user)
        } catch (e: Exception) {
            // Only the exception's class name is logged, not its message or stack trace.
            Log.e("ChatRepository", "createWorker failed (${e::class.simpleName})")
            Result.failure(e)
        }
    }

    /**
     * Open a 1:1 chat with a contact. [contactId] is the peer's user id (not chat id).
     */
    suspend fun createChat(contactId: Int): Result<ChatResponse> {
        return try {
            // The participant list holds only the contact; the returned chat is cached before
            // returning so it appears in the local chat list.
            val resp = chatApi.createChat(CreateChatRequest(participantIds = listOf(contactId)))
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            val body = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            val (chats, participants) = listOf(body.chat).toChatRows()
            db.chatDao().upsertChats(chats)
            db.chatDao().upsertParticipants(participants)
            Result.success(body.chat)
        } catch (e: Exception) {
            Log.e("ChatRepository", "createChat failed", e)
            Result.failure(e)
        }
    }

    /**
     * Search users; queries shorter than two characters return nothing.
     */
    suspend fun searchUsers(query: String, limit: Int): Result<List<UserDto>> {
        // Trimming comes before the length check: " a " becomes "a", length 1, giving an empty
        // success without a network call.
        val q = query.trim()
        if (q.length < 2) return Result.success(emptyList())
        return try {
            val resp = userApi.searchUsers(q, limit)
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            val body = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            Result.success(body.users)
        } catch (e: Exception) {
            Log.e("ChatRepository", "searchUsers failed", e)
            Result.failure(e)
        }
    }

    // ---- Long polling ----
    /**
     * Poll the server for events on [chatId] after [afterId] and apply them locally.
     * Returns the id to poll after next time.
     */
    suspend fun pollEvents(chatId: String, afterId: String?, limit: Int): Result<String?> {
        return try {
            val resp = pollApi.poll(chatId, afterId, limit)
            if (!resp.isSuccessful) return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            // A null body fails the cast-or-elvis and is reported as an empty body.
            val body = resp.body() as? PollResponse ?: return Result.failure(IllegalStateException("empty body"))
            applyPollEvents(chatId, body.events)
            // Events are applied before the cursor is returned; if lastId is absent, afterId is
            // returned so the next poll resumes from the same point, and an exception while
            // applying returns a failure instead of a new cursor.
            Result.success(body.lastId ?: afterId)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ---- Internals ----

    /**
     * Attempts to deliver a pending message row (already upserted in Room). Used by both
     * [sendMessage] and [flushOutbox] so their upload/sync logic stays identical.
     */
    private suspend fun sendPendingMessage(
        chatId: String,
        localId: String,
        clientMessageId: String,
        text: String,
        type: String,
        attachmentIds: List<String>,
        localAttachmentUris: List<String>,
        replyToId: String?,
    ): Result<MessageEntity> {
        // Upload every local attachment first, then check whether any of them failed.
        val results = mutableListOf<Result<AttachmentDto>>()
        // Uploads run one after another in list order; a URI that cannot be parsed ends the send
        // at once, leaving the row pending.
        for (uriStr in localAttachmentUris) {
            val uri = runCatching { android.net.Uri.parse(uriStr) }.getOrNull()
                ?: return Result.failure(IllegalStateException("bad uri: $uriStr"))
            results.add(uploadAttachment(uri))
        }
        // Every URI is uploaded before this check, so one failure does not skip the others; the
        // first failure's exception is returned.
        val failed = results.firstOrNull { it.isFailure }
        if (failed != null) {
            Log.w("ChatRepository", "outbox upload failed — kept pending")
            return Result.failure(failed.exceptionOrNull() ?: IllegalStateException("upload"))
        }
        // Ids already known come first, followed by the new upload ids in URI order.
        val uploaded = results.mapNotNull { it.getOrNull()?.id }
        val body = SendMessageRequest(
            text = text,
            replyToId = replyToId,
            type = type,
            clientMessageId = clientMessageId,
            attachmentIds = attachmentIds + uploaded,
        )
        return try {
            val resp = messageApi.sendMessage(chatId, body)
            if (!resp.isSuccessful) {
                // On an HTTP error the pending row is left exactly as it was.
                Log.w("ChatRepository", "send HTTP ${resp.code()} — leaving tentative pending")
                return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            }
            val msg = resp.body()?.message ?: return Result.failure(IllegalStateException("empty body"))
            // Replace the tentative row with the server-accepted version.
            db.messageDao().deleteForChatId(chatId, localId)
            val entity = msg.toEntity()
            val attachments = msg.toAttachments()
            saveMessagesWithAttachments(listOf(entity to attachments))
            Result.success(entity)
        } catch (e: Exception) {
            Log.e("ChatRepository", "send failed — kept in outbox: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * Upsert messages + attachments into Room, so a server version overwrites a pending row
     * with the same id.
     */
    private suspend fun saveMessagesWithAttachments(rows: List<Pair<MessageEntity, List<AttachmentEntity>>>) {
        // An empty list makes no database call.
        if (rows.isEmpty()) return
        // Messages are written before attachments, and all attachments of the batch are flattened
        // into one upsert.
        db.messageDao().upsertMessages(rows.map { it.first })
        val allAttachments = mutableListOf<AttachmentEntity>()
        for ((_, atts) in rows) allAttachments.addAll(atts)
        if (allAttachments.isNotEmpty()) {
            db.messageDao().upsertAttachments(allAttachments)
        }
    }

    private suspend fun refreshChatExtras() {
        coroutineScope { }
    }

    private suspend fun applyPollEvents(chatId: String, events: List<PollEventDto>) {
        if (events.isEmpty()) return
        val rows = mutableListOf<Pair<MessageEntity, List<AttachmentEntity>>>()
        for (ev in events) {
            // Message rows are collected and saved in batches: before any other event, and after
            // the loop. Deletes, delivery patches and reaction updates are applied immediately, in
            // event order. Events missing a required field are skipped, and unknown types are ignored.
            if (ev.type != "message.new" && ev.type != "message.edited") {
                // Flushing here means a later event acts on rows already in Room: for
                // "message.new" m1 followed by "message.deleted" m1, m1 is saved and then deleted.
                saveMessagesWithAttachments(rows)
                rows.clear()
            }
            when (ev.type) {
                "message.new", "message.edited" -> {
                    // continue skips only this event; the rest of the list is still processed.
                    val msgDto = ev.message ?: continue
                    rows.add(msgDto.toEntity() to msgDto.toAttachments())
                }
                "chat.updated", "chat.created" -> {
                    // Reload the chat list instead of patching single chats.
                    syncChats(30)
                }
                "message.deleted" -> {
                    val id = ev.messageId ?: continue
                    // The delete uses the polled chatId, not a chat id from the event.
                    db.messageDao().deleteForChatId(chatId, id)
                }
                "message.delivery" -> {
                    // We patch the delivery status in place.
                    val id = ev.messageId ?: continue
                    val uid = ev.userId ?: continue
                    val status = ev.status ?: continue
                    // The delivery status is patched per message and user without loading the row.
                    db.messageDao().patchDelivery(id, uid, status)
                }
                "message.reaction" -> {
                    val id = ev.messageId ?: continue
                    val r = ev.reactions ?: continue
                    // Server counts replace the local ones outright, as in the success path of
                    // toggleReaction.
                    db.messageDao().updateReactions(id, r.up, r.down, r.my)
                }
                "chat.typing" -> {
                    // Typing and presence changes go out through [eventsFlow].
                    val uid = ev.userId ?: continue
                    val typing = ev.isTyping ?: continue
                    // tryEmit never suspends; it returns false and drops the event if the 16-slot
                    // buffer is full, and with no collectors the value is simply discarded.
                    this.events.tryEmit(TypingPayload(uid, chatId, typing))
                }
                "user.presence" -> {
                    val uid = ev.userId ?: continue
                    // A missing isOnline is treated as offline.
                    val online = ev.isOnline == true
                    this.events.tryEmit(PresencePayload(uid, ev.lastSeenAt, online))
                }
            }
        }
        // Saves message events left after the last non-message event.
        saveMessagesWithAttachments(rows)
    }

    /**
     * Store a single incoming message in Room and update its chat's last message and unread
     * count.
     */
    suspend fun storeIncomingMessage(chatId: String, messageId: String, senderId: Int, senderDisplayName: String?, text: String, createdAt: String?, unreadOverride: Int?) {
        // A message already cached (from the poll or the history) is kept whole, and counted once.
        if (db.messageDao().getReactionRow(messageId) != null) return
        // Built as a plain text message with no reply, edit or reaction data.
        val entity = MessageEntity(
            id = messageId,
            chatId = chatId,
            senderId = senderId,
            senderDisplayName = senderDisplayName,
            type = "text",
            text = text,
            replyToId = null,
            editedId = null,
            editedAt = null,
            isEdited = false,
            createdAt = createdAt,
            deliveredAt = null,
            reactUp = "",
            reactDown = "",
        )
        // The message is stored even when its chat is not cached; only the chat update below
        // depends on the chat row.
        db.messageDao().upsertMessages(listOf(entity))
        val chat = db.chatDao().getById(chatId)
        if (chat != null) {
            // unreadOverride wins when given; otherwise the count grows by one, e.g. 3 becomes 4.
            val newCount = unreadOverride ?: (chat.unreadCount + 1)
            db.chatDao().upsertChats(listOf(
                chat.copy(
                    unreadCount = newCount,
                    updatedAt = createdAt ?: chat.updatedAt,
                    lastMessageId = messageId,
                    lastMessageText = text,
                    lastSenderId = senderId,
                    lastMessageAt = createdAt,
                    lastMessageType = "text",
                )
            ))
        }
    }

    /**
     * Read raw bytes from the URI, upload to the backend, and return the attachment DTO.
     * For images, the bytes are JPEG-compressed before upload (`MediaUtils.compressImage`).
     */
    suspend fun uploadAttachment(uri: android.net.Uri): Result<AttachmentDto> {
        return try {
            val cr = context.contentResolver
            val (fileName0, mimeType0) = resolveFileInfo(cr, uri)
            val filename = fileName0
            var contentType = mimeType0

            // A null stream from the resolver becomes a failure naming the URI.
            val inputStream = cr.openInputStream(uri) ?: return Result.failure(IllegalStateException("Cannot open $uri"))
            val bytes: ByteArray = inputStream.use { input ->
                val est = max(8192, input.available())
                val bos = ByteArrayOutputStream(est)
                val chunk = ByteArray(8192)
                var n: Int
                // Reads until read returns -1, so the whole file is held in memory before upload.
                while (input.read(chunk).also { n = it } >= 0) {
                    bos.write(chunk, 0, n)
                }
                bos.toByteArray()
            }
            // A zero-byte file is rejected before any compression or network call.
            if (bytes.isEmpty()) return Result.failure(IllegalStateException("Empty file"))

            // Image files get recompressed before upload.
            val compressed = MediaUtils.compressImage(context, uri, filename, bytes.size)
            val finalBytes = compressed?.bytes ?: bytes
            val finalName = compressed?.name ?: filename
            if (compressed != null) {
                // The compressed output is JPEG.
                contentType = "image/jpeg"
            }

            val multipart = MultipartUtils.filePart(
                finalName,
                finalBytes.toRequestBody((contentType ?: "application/octet-stream").toMediaType())
            )
            // The kind is taken from the final content type, so a compressed file is always sent
            // as "image".
            val kindBody = when {
                contentType?.startsWith("image/") == true -> "image"
                contentType?.startsWith("audio/") == true -> "audio"
                else -> "file"
            }.toRequestBody("text/plain".toMediaType())
            val resp = fileApi.upload(multipart, kindBody)
            if (!resp.isSuccessful) {
                Log.w("ChatRepository", "upload HTTP ${resp.code()}")
                return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            }
            val dto = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            Log.d("ChatRepository", "upload OK: id=${dto.id} name=$finalName size=${finalBytes.size}")
            Result.success(dto)
        } catch (e: Exception) {
            Log.e("ChatRepository", "upload failed", e)
            Result.failure(e)
        }
    }

    /** Reads the error code from a failed response's JSON error body, or null. */
    private fun parseErrorCode(resp: Response<*>): String? = try {
        // The error body is read once; a null body becomes "", for which Gson returns null, so the
        // code is null.
        val raw = resp.errorBody()?.string()
        Gson().fromJson(raw ?: "", ErrorBody::class.java)?.error?.code
    } catch (e: Throwable) {
        null
    }

    private fun resolveFileInfo(cr: ContentResolver, uri: android.net.Uri): Pair<String, String?> {
        // The default name has no extension, so the type then comes from the resolver alone.
        var name = "file"
        try {
            cr.query(uri, null, null, null, null)?.use { c ->
                val idx = c.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                // Only a non-blank display name replaces the default.
                if (c.moveToFirst() && idx >= 0) c.getString(idx)?.takeIf { it.isNotBlank() }?.let { name = it }
            }
        } catch (e: Throwable) {
            // Keep the default name when the provider can't be queried.
        }
        // The extension after the last dot, lower-cased: "voice.M4A" gives "m4a" and audio/mp4; a
        // name without a dot gives "".
        val ext = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
        val mime = when (ext) {
            "amr" -> "audio/amr"
            "aac" -> "audio/aac"
            "mp3" -> "audio/mpeg"
            "m4a", "mp4a" -> "audio/mp4"
            "ogg", "oga", "opus" -> "audio/ogg"
            "wav" -> "audio/wav"
            else -> null
        }
        // Known audio extensions override the provider's type; otherwise ContentResolver.getType
        // decides, which can be null.
        return Pair(name, mime ?: cr.getType(uri))
    }

    companion object {
        /**
         * Volatile makes an instance published inside the lock visible to threads that read it
         * without locking.
         */
        @Volatile private var instance: ChatRepository? = null

        fun get(context: Context): ChatRepository {
            val local = instance
            if (local != null) return local
            // Rechecks under the lock so concurrent first calls build only one instance, and
            // passes the application context so the singleton does not keep an Activity alive.
            return synchronized(this) { instance ?: ChatRepository(context.applicationContext).also { instance = it } }
        }
    }
}
