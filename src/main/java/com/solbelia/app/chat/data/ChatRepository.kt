package com.solbelia.app.chat.data

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import com.google.gson.Gson
import com.solbelia.app.chat.data.api.ChatApi
import com.solbelia.app.chat.data.api.ChatApiClient
import com.solbelia.app.chat.data.api.MessageApi
import com.solbelia.app.chat.data.api.UploadApi
import com.solbelia.app.chat.data.api.UserApi
import com.solbelia.app.chat.data.db.AttachmentEntity
import com.solbelia.app.chat.data.db.ChatDatabase
import com.solbelia.app.chat.data.db.ChatEntity
import com.solbelia.app.chat.data.db.MessageEntity
import com.solbelia.app.chat.data.db.MessageWithAttachments
import com.solbelia.app.chat.data.dto.AttachmentDto
import com.solbelia.app.chat.data.dto.ChatDto
import com.solbelia.app.chat.data.dto.CreateChatRequest
import com.solbelia.app.chat.data.dto.CreateWorkerRequest
import com.solbelia.app.chat.data.dto.CreatedWorkerDto
import com.solbelia.app.chat.data.dto.EditMessageRequest
import com.solbelia.app.chat.data.dto.ErrorBody
import com.solbelia.app.chat.data.dto.MarkReadRequest
import com.solbelia.app.chat.data.dto.PollEventDto
import com.solbelia.app.chat.data.dto.ReactionRequest
import com.solbelia.app.chat.data.dto.ReactionsDto
import com.solbelia.app.chat.data.dto.SearchResultDto
import com.solbelia.app.chat.data.dto.SendMessageRequest
import com.solbelia.app.chat.data.dto.TypingRequest
import com.solbelia.app.chat.data.dto.UserDto
import com.solbelia.app.chat.data.dto.UserSearchHitDto
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Chats + messages: the Room cache, the chat API, the durable message outbox
 * and long-poll helpers.
 */
class ChatRepository(
    private val context: Context,
    private val messageApi: MessageApi = ChatApiClient.messageApi(context),
    private val uploadApi: UploadApi = ChatApiClient.uploadApi(context),
    private val userApi: UserApi = ChatApiClient.userApi(context),
    private val chatApi: ChatApi = ChatApiClient.chatApi(context),
    private val db: ChatDatabase = ChatDatabase.get(context),
) {

    /**
     * Resolved from the database on each access rather than held in a field.
     */
    internal val chatDao get() = db.chatDao()
    private val messageDao get() = db.messageDao()

    // Live events (presence, typing) that are not persisted to Room.
    private val _realtime = MutableSharedFlow<RealtimeSignal>(
        replay = 0, extraBufferCapacity = 16,
    )
    /**
     * Not cached in Room and not replayed, so a collector only sees signals emitted after it
     * subscribes.
     */
    val realtimeSignals: SharedFlow<RealtimeSignal> = _realtime.asSharedFlow()

    /** Cursor of the next chat-list page after [syncChats] / [loadMoreChats]; null at the end. */
    var chatsCursor: String? = null
        private set

    // ─────────────────────────────────────────────────────────────
    // Chat list
    // ─────────────────────────────────────────────────────────────

    suspend fun syncChats(limit: Int = 30): Result<Int> = try {
        val response = chatApi.getChats(limit, null)
        if (!response.isSuccessful) Result.failure(IllegalStateException("HTTP ${response.code()}"))
        else {
            val body = response.body() ?: return Result.failure(IllegalStateException("empty body"))
            val (chats, participants) = body.chats.toEntities()
            // Replaces the cached chat list with only this first page (cursor null, up to [limit]
            // chats).
            chatDao.replaceAll(chats, participants)
            chatsCursor = body.nextCursor
            Log.d(TAG, "syncChats: ${chats.size}")
            // Fill avatars the server didn't provide; failures are ignored.
            runCatching { enrichMissingAvatars() }
            Result.success(chats.size)
        }
    } catch (e: Exception) {
        Log.e(TAG, "syncChats failed", e); Result.failure(e)
    }

    /**
     * Next page of the chat list after [cursor]: upserted, so the pages already cached stay.
     * Returns the cursor of the page after it (null at the end).
     */
    suspend fun loadMoreChats(limit: Int = 30, cursor: String? = chatsCursor): Result<String?> = try {
        val response = chatApi.getChats(limit, cursor)
        if (!response.isSuccessful) Result.failure(IllegalStateException("HTTP ${response.code()}"))
        else {
            val body = response.body() ?: return Result.failure(IllegalStateException("empty body"))
            val (chats, participants) = body.chats.toEntities()
            chatDao.upsertChats(chats)
            chatDao.upsertParticipants(participants)
            chatsCursor = body.nextCursor
            runCatching { enrichMissingAvatars() }
            Result.success(body.nextCursor)
        }
    } catch (e: Exception) {
        Log.e(TAG, "loadMoreChats failed", e); Result.failure(e)
    }

    fun observeTotalUnread(): Flow<Int?> = chatDao.observeTotalUnread()

    // ─────────────────────────────────────────────────────────────
    // Messages: cache
    // ─────────────────────────────────────────────────────────────

    fun observeMessages(chatId: String): Flow<List<MessageEntity>> =
        messageDao.observeForChat(chatId)

    fun observeMessagesWithAttachments(chatId: String): Flow<List<MessageWithAttachments>> =
        messageDao.observeWithAttachments(chatId)

    /** Cached chat row, or null if it is absent. */
    suspend fun getChatHeader(chatId: String): ChatEntity? = chatDao.getById(chatId)

    /** Fetch a single user. */
    suspend fun getUser(userId: Int): Result<UserDto> = try {
        val resp = userApi.getUser(userId)
        if (!resp.isSuccessful) Result.failure(IllegalStateException("HTTP ${resp.code()}"))
        else resp.body()?.let { Result.success(it) } ?: Result.failure(IllegalStateException("empty body"))
    } catch (e: Exception) {
        Log.e(TAG, "getUser failed", e); Result.failure(e)
    }

    /** Creating a worker. Does not touch Room; the error code is taken from the
     *  `{"error":{"code":..}}` envelope of the non-success response. */
    suspend fun createWorker(req: CreateWorkerRequest): Result<CreatedWorkerDto> = try {
        val resp = userApi.createWorker(req)
        if (!resp.isSuccessful) {
            Result.failure(WorkerCreateException(resp.code(), errorCodeOf(resp)))
        } else resp.body()?.user?.let { Result.success(it) } ?: Result.failure(IllegalStateException("empty body"))
    } catch (e: Exception) {
        // Only the exception class name is logged.
        Log.e(TAG, "createWorker failed (${e::class.simpleName})")
        Result.failure(e)
    }

    /** Extract `error.code` from the backend envelope. Robust against an HTML body. */
    private fun errorCodeOf(resp: Response<*>): String? = runCatching {
        // A non-JSON body makes Gson throw and runCatching yields null. An empty body parses to
        // null, so the code is null too.
        Gson().fromJson(resp.errorBody()?.string().orEmpty(), ErrorBody::class.java)?.error?.code
    }.getOrNull()

    /**
     * Search users. A trimmed [query] shorter than 2 characters gives an empty
     * list without a request.
     */
    suspend fun searchUsers(query: String, limit: Int = 20): Result<List<UserSearchHitDto>> {
        val q = query.trim()
        // E.g. "  a " trims to "a", length 1, so no request is made.
        if (q.length < 2) return Result.success(emptyList())
        return try {
            val resp = userApi.searchUsers(q, limit)
            if (!resp.isSuccessful) Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            else Result.success(resp.body()?.users ?: return Result.failure(IllegalStateException("empty body")))
        } catch (e: Exception) {
            Log.e(TAG, "searchUsers failed", e); Result.failure(e)
        }
    }

    /**
     * Pull a page of messages into Room and return `hasMore` to the caller.
     * Network / HTTP errors come back as [Result.failure].
     */
    suspend fun loadHistory(chatId: String, beforeId: String? = null, limit: Int = 50): Result<Boolean> {
        return try {
            val resp = messageApi.getMessages(chatId, before = beforeId, limit = limit)
            if (!resp.isSuccessful) {
                Log.w(TAG, "loadHistory HTTP ${resp.code()}")
                return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            }
            val body = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            // Upserted, so re-fetching a page already in Room overwrites rather than duplicates by
            // id.
            persistMessages(body.messages.map { it.toEntity() to it.attachmentEntities() })
            Result.success(body.hasMore)
        } catch (e: Exception) {
            Log.e(TAG, "loadHistory failed", e); Result.failure(e)
        }
    }

    /**
     * Fetch messages newer than [after] into Room and return how many arrived.
     */
    suspend fun loadNewerSince(chatId: String, after: String, limit: Int = 100): Result<Int> {
        return try {
            val resp = messageApi.getMessages(chatId, after = after, limit = limit)
            if (!resp.isSuccessful) {
                Log.w(TAG, "catch-up HTTP ${resp.code()}")
                return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            }
            val body = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            persistMessages(body.messages.map { it.toEntity() to it.attachmentEntities() })
            // The count is messages returned by the server, including ones already cached, not
            // rows newly added.
            Log.d(TAG, "catch-up: added=${body.messages.size}")
            Result.success(body.messages.size)
        } catch (e: Exception) {
            Log.e(TAG, "catch-up failed", e); Result.failure(e)
        }
    }

    /**
     * Apply a message received from a push payload: writes it into Room and
     * updates the cached chat row.
     */
    suspend fun applyPushPayload(
        chatId: String,
        messageId: String,
        senderId: Int,
        senderName: String?,
        preview: String?,
        createdAt: String?,
        unreadCount: Int?,
    ) {
        // A message already cached (from the poll or the history) is kept whole, and counted once.
        if (messageDao.getDeliveryRow(messageId) != null) return
        // A push can be the first sign of a chat: its row (the message's foreign key) comes first.
        if (chatDao.getById(chatId) == null) syncChats()
        // The message is always typed "text", with the preview as its text. The two empty strings
        // and nulls are positional MessageEntity fields.
        messageDao.upsertMessages(listOf(
            MessageEntity(
                messageId,
                chatId,
                senderId,
                senderName,
                "text",
                preview,
                null,
                null,
                null,
                false,
                createdAt,
                null,
                "",
                "",
            ),
        ))
        // Update the cached chat row with the new last message.
        val current = chatDao.getById(chatId)
        if (current != null) {
            chatDao.upsertChats(listOf(current.copy(
                unreadCount = unreadCount ?: (current.unreadCount + 1),
                updatedAt = createdAt ?: current.updatedAt,
                lastMessageId = messageId,
                lastMessageText = preview,
                lastMessageSenderId = senderId,
                lastMessageCreatedAt = createdAt,
                lastMessageType = "text",
            )))
        }
    }

    /** The same as [applyPushPayload], under the name the notification jobs use. */
    suspend fun storeIncomingMessage(
        chatId: String,
        messageId: String,
        senderId: Int,
        senderDisplayName: String?,
        text: String,
        createdAt: String?,
        unreadOverride: Int?,
    ) = applyPushPayload(chatId, messageId, senderId, senderDisplayName, text, createdAt, unreadOverride)

    // ─────────────────────────────────────────────────────────────
    // Messages: send (durable outbox in Room)
    // ─────────────────────────────────────────────────────────────

    /**
     * Durable outbox: a message is put to Room with the tentative id `local_<uuid>` and a
     * `clientMessageId` and **only then** posted to the server. On a server ack
     * the tentative is replaced with the permanent row; on a failure it
     * stays in Room as a pending row, which [flushOutbox] retries.
     *
     * [localAttachmentUris] are uploaded before the send; they and [attachmentIds] are kept in
     * CSV columns on [MessageEntity] while the message is pending.
     */
    @Suppress("LongParameterList")
    suspend fun sendMessage(
        chatId: String,
        text: String,
        attachmentIds: List<String> = emptyList(),
        localAttachmentUris: List<String> = emptyList(),
        replyToId: String? = null,
    ): Result<MessageEntity> {
        // Attachments alone are enough to send; only a blank text with no ids and no URIs is
        // refused, before anything is written to Room.
        if (text.isBlank() && attachmentIds.isEmpty() && localAttachmentUris.isEmpty()) {
            return Result.failure(IllegalStateException("EMPTY_MESSAGE"))
        }
        // With no stored user id the tentative row is authored by 0.
        val myUserId = TokenStore.get(context).userId() ?: 0
        val uuid = UUID.randomUUID().toString()
        val tentativeId = "local_$uuid"
        // The outbox key is the UUID that also follows `local_` in the tentative id. flushOutbox
        // falls back to stripping that prefix, so a retry always sends the same clientMessageId as
        // the first attempt.

        val tentative = MessageEntity(
            tentativeId,
            chatId,
            myUserId,
            null,
            if (attachmentIds.isNotEmpty() || localAttachmentUris.isNotEmpty()) {
                if (text.isNotBlank()) "text" else "image"
            } else "text",
            text,
            replyToId,
            null,
            null,
            false,
            isoNow(),
            null,
            "",
            "",
            sendState = "pending",
            clientMessageId = uuid,
            localAttachmentUrisCsv = localAttachmentUris.joinToString("|"),
            attachmentIdsCsv = attachmentIds.joinToString("|"),
        )
        // Written before any network call, so the message survives a crash or failed post and is
        // found again by getAllPending.
        messageDao.upsertMessages(listOf(tentative))

        return tryPostAndReplace(
            chatId = chatId,
            tentativeId = tentativeId,
            clientMessageId = uuid,
            text = text,
            type = tentative.type,
            attachmentIds = attachmentIds,
            localAttachmentUris = localAttachmentUris,
            replyToMessageId = replyToId,
        )
    }

    /**
     * Try to flush all currently-pending local messages to the server.
     * Returns how many were sent.
     */
    suspend fun flushOutbox(): Int {
        val pending = messageDao.getAllPending()
        if (pending.isEmpty()) return 0
        Log.d(TAG, "flushOutbox: ${pending.size} pending")
        var flushed = 0
        for (row in pending) {
            val clientMsgId = row.clientMessageId ?: row.id.removePrefix("local_")
            val uris = row.localAttachmentUrisCsv.split('|').filter { it.isNotBlank() }
            val text = row.text.orEmpty()
            // Rows are retried one after another. A failed row stays pending and does not stop the
            // rest of the loop.
            val res = tryPostAndReplace(
                chatId = row.chatId,
                tentativeId = row.id,
                clientMessageId = clientMsgId,
                text = text,
                type = row.type,
                attachmentIds = row.attachmentIdsCsv.split('|').filter { it.isNotBlank() },
                localAttachmentUris = uris,
                replyToMessageId = row.replyToId,
            )
            if (res.isSuccess) flushed++
        }
        Log.d(TAG, "flushOutbox: flushed $flushed of ${pending.size}")
        return flushed
    }

    // ─────────────────────────────────────────────────────────────
    // Messages: read marking
    // ─────────────────────────────────────────────────────────────

    /**
     * Mark messages as read up to [lastReadMessageId]. Updates the cached
     * `unreadCount` to whatever the server returns to keep the inbox in sync.
     */
    suspend fun markRead(chatId: String, lastReadMessageId: String): Result<Int> = try {
        val resp = messageApi.markRead(chatId, MarkReadRequest(lastReadMessageId))
        if (!resp.isSuccessful) Result.failure(IllegalStateException("HTTP ${resp.code()}"))
        else {
            // A missing count is taken as 0. The row is rewritten only when the value changed, so
            // an unchanged count causes no Room write.
            val newUnread = resp.body()?.unreadCount ?: 0
            // Project the new count into the cached chat row.
            val current = chatDao.getById(chatId)
            if (current != null && current.unreadCount != newUnread) {
                chatDao.upsertChats(listOf(current.copy(unreadCount = newUnread)))
            }
            Result.success(newUnread)
        }
    } catch (e: Exception) {
        Log.e(TAG, "markRead failed", e); Result.failure(e)
    }

    /**
     * [readerId] has read [chatId] up to [upToMessageId]: adds them to the read (and delivered)
     * list of every cached message of the chat they did not send, up to that message.
     */
    suspend fun markUpToAsRead(chatId: String, readerId: Int, upToMessageId: String) {
        for (row in messageDao.getOthersUpTo(chatId, readerId, upToMessageId)) {
            messageDao.patchDelivery(row.id, readerId, "read")
        }
    }

    // ─────────────────────────────────────────────────────────────
    // Polling: long-poll helpers
    // ─────────────────────────────────────────────────────────────

    /**
     * Issue a single long-poll request anchored at [after]. Persists any
     * received events into Room and returns the new `last_id` cursor for the
     * next iteration. Errors are returned as values.
     */
    suspend fun pollOnce(
        chatId: String,
        after: String?,
        timeoutSeconds: Int = 20,
    ): Result<String?> = try {
        val resp = messageApi.poll(chatId, after, timeoutSeconds)
        if (!resp.isSuccessful) {
            Result.failure(IllegalStateException("HTTP ${resp.code()}"))
        } else {
            // No logging here, unlike the other calls; poll errors are only returned.
            val body = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            // Events are persisted before the cursor is returned. If applying throws, the catch
            // returns a failure and the caller keeps the old cursor, so the same events come
            // again.
            applyEvents(chatId, body.events)
            // When the server sends no lastId, the old cursor is kept so the next poll re-anchors
            // at the same point rather than at null.
            Result.success(body.lastId ?: after)
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /** Id of the most recent cached message in [chatId]. */
    suspend fun lastKnownMessageId(chatId: String): String? =
        messageDao.getRecent(chatId, 1).firstOrNull()?.id

    // ─────────────────────────────────────────────────────────────
    // Messages: edit / delete / search
    // ─────────────────────────────────────────────────────────────

    suspend fun editMessage(messageId: String, text: String): Result<MessageEntity> {
        if (text.isBlank()) return Result.failure(IllegalStateException("EMPTY_MESSAGE"))
        return try {
            val resp = messageApi.editMessage(messageId, EditMessageRequest(text))
            if (!resp.isSuccessful) Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            else {
                val dto = resp.body()?.message ?: return Result.failure(IllegalStateException("empty body"))
                val entity = dto.toEntity()
                persistMessages(listOf(entity to dto.attachmentEntities()))
                Result.success(entity)
            }
        } catch (e: Exception) {
            Log.e(TAG, "edit failed", e); Result.failure(e)
        }
    }

    suspend fun deleteMessage(chatId: String, messageId: String, forEveryone: Boolean): Result<Unit> = try {
        val resp = messageApi.deleteMessage(messageId, forEveryone)
        if (!resp.isSuccessful) Result.failure(IllegalStateException("HTTP ${resp.code()}"))
        else {
            // Remove the local copy.
            messageDao.deleteForChatId(chatId, messageId)
            Result.success(Unit)
        }
    } catch (e: Exception) {
        Log.e(TAG, "delete failed", e); Result.failure(e)
    }

    /**
     * Toggle a reaction ("up" / "down"; the same type again removes it) with an optimistic local
     * update, reverted on failure. Tentative `local_` messages are refused.
     */
    suspend fun toggleReaction(messageId: String, type: String): Result<Unit> {
        if (type != "up" && type != "down") {
            return Result.failure(IllegalArgumentException("bad reaction type: $type"))
        }
        // A "local_" message exists only in Room until its send succeeds.
        if (messageId.startsWith("local_")) {
            return Result.failure(IllegalStateException("message not on server yet"))
        }
        val existing = messageDao.getReactionRow(messageId)
            ?: return Result.failure(IllegalStateException("unknown message $messageId"))
        var up = existing.reactUp
        var down = existing.reactDown
        val newMy: String?
        if (existing.reactMy == type) {
            if (type == "up") up-- else down--
            newMy = null
        } else {
            if (type == "up") up++ else down++
            // Switching sides takes the old reaction back.
            if (existing.reactMy == "up") up-- else if (existing.reactMy == "down") down--
            newMy = type
        }
        // Counts are clamped at 0 so a stale local row never stores a negative count.
        messageDao.updateReactions(messageId, up.coerceAtLeast(0), down.coerceAtLeast(0), newMy)
        return try {
            val resp = messageApi.react(messageId, ReactionRequest(type))
            if (!resp.isSuccessful) {
                messageDao.updateReactions(messageId, existing.reactUp, existing.reactDown, existing.reactMy)
                Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            } else {
                // The server's counts replace the optimistic ones.
                val r = resp.body()?.message?.let { it.reactions ?: ReactionsDto() }
                if (r != null) messageDao.updateReactions(messageId, r.up, r.down, r.my)
                Result.success(Unit)
            }
        } catch (e: Exception) {
            Log.w(TAG, "toggleReaction failed, reverting: ${e.message}")
            messageDao.updateReactions(messageId, existing.reactUp, existing.reactDown, existing.reactMy)
            Result.failure(e)
        }
    }

    suspend fun searchMessages(
        query: String,
        chatId: String? = null,
        limit: Int = 30,
    ): Result<List<SearchResultDto>> {
        // A blank query returns no results without a request. A non-blank query is sent untrimmed.
        if (query.isBlank()) return Result.success(emptyList())
        return try {
            val resp = messageApi.search(query, chatId, limit)
            if (!resp.isSuccessful) Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            else Result.success(resp.body()?.results ?: return Result.failure(IllegalStateException("empty body")))
        } catch (e: Exception) {
            Log.e(TAG, "search failed", e); Result.failure(e)
        }
    }

    // ─────────────────────────────────────────────────────────────
    // Direct chat creation / lookup
    // ─────────────────────────────────────────────────────────────

    /**
     * Find or create a 1:1 chat with [partnerUserId]. The returned chat is
     * upserted into Room together with its participants.
     */
    suspend fun createOrFindDirectChat(partnerUserId: Int): Result<ChatDto> = try {
        val resp = chatApi.createChat(
            CreateChatRequest(participantIds = listOf(partnerUserId)),
        )
        if (!resp.isSuccessful) Result.failure(IllegalStateException("HTTP ${resp.code()}"))
        else {
            val body = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            val (chats, participants) = listOf(body.chat).toEntities()
            // Upserts instead of replacing, so other cached chats stay.
            chatDao.upsertChats(chats)
            chatDao.upsertParticipants(participants)
            Result.success(body.chat)
        }
    } catch (e: Exception) {
        Log.e(TAG, "createChat failed", e); Result.failure(e)
    }

    /** [createOrFindDirectChat], giving the chat id. */
    suspend fun createPrivateChat(partnerUserId: Int): Result<String> =
        createOrFindDirectChat(partnerUserId).map { it.id }

    /**
     * Removes the chat from this device (the API has no chat delete): its messages and
     * participants go with it. The next [syncChats] brings it back if the server still lists it.
     */
    suspend fun deleteChat(chatId: String) = chatDao.deleteById(chatId)

    // ─────────────────────────────────────────────────────────────
    // File uploads (multipart)
    // ─────────────────────────────────────────────────────────────

    /**
     * Upload a single file as a multipart request.
     *
     * Reads [uri] via [ContentResolver] (so `content://` picker URIs work
     * directly), pulls the original filename + mime from the resolver and
     * reads the bytes into an on-heap [ByteArray].
     *
     * Returns the server's [AttachmentDto]. Caller passes the returned id into
     * [sendMessage] via `attachmentIds`.
     */
    suspend fun uploadAttachment(uri: Uri, type: String? = null): Result<AttachmentDto> {
        return try {
            val (filename, mime) = resolveFileMetadata(context.contentResolver, uri)
            // The whole file is read into memory before the request is built.
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                ?: return Result.failure(IllegalStateException("Cannot open $uri"))
            // A zero-byte file is refused before any request.
            if (bytes.isEmpty()) {
                return Result.failure(IllegalStateException("Empty file"))
            }

            // Images are recompressed to JPEG first; null keeps the original bytes, name and type.
            val compressed = compressImage(context, uri, filename, bytes.size.toLong())
            val sendMime = if (compressed != null) "image/jpeg" else mime
            // A URI without a resolvable type is sent as application/octet-stream.
            val body = (compressed?.bytes ?: bytes).toRequestBody((sendMime ?: "application/octet-stream").toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("file", compressed?.name ?: filename, body)
            // type hint: 'image' for image/* mime types, otherwise 'file'
            val typeHint = (type ?: if (sendMime?.startsWith("image/") == true) "image" else "file")
                .toRequestBody("text/plain".toMediaTypeOrNull())

            val resp = uploadApi.upload(part, typeHint)
            if (!resp.isSuccessful) {
                Log.w(TAG, "upload HTTP ${resp.code()}")
                return Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            }
            val dto: AttachmentDto = resp.body() ?: return Result.failure(IllegalStateException("empty body"))
            Log.d(TAG, "upload OK: id=${dto.id} name=$filename size=${bytes.size}")
            Result.success(dto)
        } catch (e: Exception) {
            Log.e(TAG, "upload failed", e); Result.failure(e)
        }
    }

    /** Pull filename + mime type out of a [ContentResolver]-readable URI. Query errors are ignored. */
    private fun resolveFileMetadata(resolver: ContentResolver, uri: Uri): Pair<String, String?> {
        // Used when the resolver has no display name or returns a blank one.
        var name = uri.lastPathSegment?.takeIf { uri.scheme == "file" } ?: "file"
        runCatching {
            resolver.query(uri, null, null, null, null)?.use { c ->
                val col = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (c.moveToFirst() && col >= 0) {
                    c.getString(col)?.let { if (it.isNotBlank()) name = it }
                }
            }
        }
        // Outside runCatching, so a failure here surfaces through uploadAttachment's catch.
        val mime = resolver.getType(uri)
        return name to mime
    }

    // ─────────────────────────────────────────────────────────────
    // Direct chat: avatar enrichment
    // ─────────────────────────────────────────────────────────────

    /**
     * For direct-chats missing `avatar_url`, pick the partner participant
     * and look the user up on-demand. Best-effort — failures are
     * silently skipped per chat.
     */
    suspend fun enrichMissingAvatars(): Unit = coroutineScope {
        // Without a signed-in user id no partner can be picked, so nothing is done.
        val myUserId = TokenStore.get(context).userId() ?: return@coroutineScope
        val missing = chatDao.getAll().filter {
            it.avatarUrl.isNullOrBlank() && it.type == "direct"
        }
        // Each direct chat is looked up concurrently. A failed or empty user lookup skips only
        // that chat.
        missing.map { entity ->
            async {
                val partner = chatDao.getParticipants(entity.id)
                    .firstOrNull { it.userId != myUserId } ?: return@async
                val resp = try { userApi.getUser(partner.userId) } catch (_: Exception) { return@async }
                if (!resp.isSuccessful) return@async
                val user = resp.body() ?: return@async
                val avatar = user.avatarUrl
                if (avatar.isNullOrBlank()) return@async
                // Only the avatar field is written, so newer data in the row is kept.
                chatDao.updateAvatarUrl(entity.id, avatar)
            }
        }.awaitAll()
    }

    /* ───── internals ───── */

    /** POST + replace tentative with the saved row. NEVER touches the outbox on failure. */
    private suspend fun tryPostAndReplace(
        chatId: String,
        tentativeId: String,
        clientMessageId: String,
        text: String,
        type: String,
        attachmentIds: List<String>,
        localAttachmentUris: List<String>,
        replyToMessageId: String?,
    ): Result<MessageEntity> {
        // ── Flush local attachments first (multipart) ──
        // If any upload fails, abort the whole send: the message stays in the outbox
        // and [flushOutbox] retries uploads + send.
        val uploaded = mutableListOf<Result<AttachmentDto>>()
        // Every URI is uploaded in order even after one fails. uploadedIds keep that order and
        // follow the caller's attachmentIds in the request.
        for (uriStr in localAttachmentUris) {
            // An unparseable URI aborts the send at once, with the row still pending.
            val uri = runCatching { Uri.parse(uriStr) }.getOrElse {
                return Result.failure(IllegalStateException("bad uri: $uriStr"))
            }
            uploaded += uploadAttachment(uri)
        }
        if (uploaded.any { it.isFailure }) {
            Log.w(TAG, "outbox upload failed — kept pending")
            return Result.failure(uploaded.first { it.isFailure }.exceptionOrNull()
                ?: IllegalStateException("upload"))
        }
        val uploadedIds = uploaded.mapNotNull { it.getOrNull()?.id }

        val request = SendMessageRequest(
            clientMessageId = clientMessageId,
            type = type,
            text = text,
            replyToMessageId = replyToMessageId,
            attachmentIds = attachmentIds + uploadedIds,
        )
        return try {
            val resp = messageApi.sendMessage(chatId, request)
            if (!resp.isSuccessful) {
                Log.w(TAG, "send HTTP ${resp.code()} — leaving tentative pending")
                Result.failure(IllegalStateException("HTTP ${resp.code()}"))
            } else {
                val dto = resp.body()?.message ?: return Result.failure(IllegalStateException("empty body"))
                // Replace the tentative row with the server row.
                messageDao.deleteForChatId(chatId, tentativeId)
                val entity = dto.toEntity()
                persistMessages(listOf(entity to dto.attachmentEntities()))
                Result.success(entity)
            }
        } catch (e: Exception) {
            // Keep the tentative row in Room; [flushOutbox] retries it.
            Log.e(TAG, "send failed — kept in outbox: ${e.message}")
            Result.failure(e)
        }
    }

    private fun isoNow(): String {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps ASCII digits, and in UTC the `XXX` offset renders as "Z".
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return sdf.format(Date())
    }

    /**
     * Bring server-known events (new msgs / deleted / chat summaries / delivery
     * receipts) into the local store; presence and typing go to [realtimeSignals].
     * Unknown event types are ignored.
     */
    private suspend fun applyEvents(chatId: String, events: List<PollEventDto>) {
        if (events.isEmpty()) return
        // Message bundles are collected here and persisted after the loop.
        val messageBundles = mutableListOf<Pair<MessageEntity, List<AttachmentEntity>>>()
        for (evt in events) {
            // Messages collected so far are written before any other event, which may delete or patch them.
            if (evt.type != "message.new" && evt.type != "message.edited") {
                persistMessages(messageBundles)
                messageBundles.clear()
            }
            when (evt.type) {
                "message.new", "message.edited" -> {
                    val m = evt.message ?: continue
                    messageBundles += m.toEntity() to m.attachmentEntities()
                }
                "message.deleted" -> {
                    evt.messageId?.let { messageDao.deleteForChatId(chatId, it) }
                }
                "message.delivery" -> {
                    // Live receipt: patch the delivery status on the cached row.
                    val mid = evt.messageId ?: continue
                    val uid = evt.userId ?: continue
                    val st = evt.status ?: continue
                    messageDao.patchDelivery(mid, uid, st)
                }
                "message.reaction" -> {
                    val mid = evt.messageId ?: continue
                    val r = evt.reactions ?: continue
                    messageDao.updateReactions(mid, r.up, r.down, r.my)
                }
                "chat.updated", "chat.created" -> {
                    // Server has new chat summaries — refresh inbox best-effort.
                    syncChats()
                }
                "user.presence" -> {
                    // Presence is not persisted: it is emitted as a realtime signal.
                    evt.userId?.let {
                        // replay is 0 and the extra buffer holds 16. tryEmit never suspends: with
                        // no collector the signal is simply lost, and with a full buffer it
                        // returns false and the signal is dropped.
                        _realtime.tryEmit(
                            RealtimeSignal.Presence(
                                userId = it,
                                isOnline = evt.isOnline == true,
                                lastSeenAt = evt.lastSeenAt,
                            ),
                        )
                    }
                }
                "chat.typing" -> {
                    val uid = evt.userId ?: continue
                    // A typing event without isTyping is skipped, not treated as "stopped".
                    val typing = evt.isTyping ?: continue
                    _realtime.tryEmit(RealtimeSignal.Typing(chatId, uid, typing))
                }
                else -> {}
            }
        }
        // Deletes and delivery patches run immediately inside the loop, while new and edited
        // messages are written in batches: before the next other event, and after the loop ends.
        if (messageBundles.isNotEmpty()) persistMessages(messageBundles)
    }

    /** Send a typing signal. */
    suspend fun setTyping(chatId: String, isTyping: Boolean, ttlSeconds: Int? = null): Result<Unit> = try {
        val resp = messageApi.setTyping(chatId, TypingRequest(isTyping = isTyping, ttlSeconds = ttlSeconds))
        if (resp.isSuccessful) Result.success(Unit) else Result.failure(IllegalStateException("HTTP ${resp.code()}"))
    } catch (e: Exception) {
        Result.failure(e)
    }

    private suspend fun persistMessages(
        bundles: List<Pair<MessageEntity, List<AttachmentEntity>>>,
    ) {
        if (bundles.isEmpty()) return
        messageDao.upsertMessages(bundles.map { it.first })
        val attachments = bundles.flatMap { it.second }
        if (attachments.isNotEmpty()) messageDao.upsertAttachments(attachments)
    }

    companion object {
        private const val TAG = "ChatRepository"

        @Volatile private var instance: ChatRepository? = null

        /** One repository per process, for callers without a screen (push, notification actions). */
        fun get(context: Context): ChatRepository =
            instance ?: synchronized(this) {
                instance ?: ChatRepository(context.applicationContext).also { instance = it }
            }
    }
}
