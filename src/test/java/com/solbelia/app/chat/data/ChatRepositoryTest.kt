/*
 * Drives the chat repository end to end: list sync, history, sending and receiving through
 * LongPoller, the outbox with attachments, push payloads, read marks, reactions and search. Every
 * test first calls TestBackend.signIn as user 1, which empties the Room cache and returns a new
 * repository. The assertions then read the cache through the DAOs of the ChatDatabase singleton.
 */
package com.solbelia.app.chat.data

import android.app.Application
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.solbelia.app.chat.data.TestBackend.server
import com.solbelia.app.chat.data.TestBackend.signIn
import com.solbelia.app.chat.data.TestBackend.waitFor
import com.solbelia.app.chat.data.db.ChatDatabase
import com.solbelia.app.chat.data.db.ReactionRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The chat data paths as the screens call them, against the stand-in server (admin = user 1, chat 1_2). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatRepositoryTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val db get() = ChatDatabase.get(context)

    @Test
    fun syncChatsStoresTheChatList() = runBlocking<Unit> {
        val repo = signIn(context, 1)
        // syncChats returns the number of chats it stored; at least chat 1_2 must be there.
        assertTrue(repo.syncChats().getOrThrow() >= 1)
        val chat = db.chatDao().getById("1_2")!!
        assertEquals("Иван Иванов", chat.title)
        assertEquals(setOf(1, 2), db.chatDao().getParticipants("1_2").map { it.userId }.toSet())
    }

    @Test
    fun loadHistoryStoresMessagesOldestFirst() = runBlocking<Unit> {
        val repo = signIn(context, 1)
        repo.syncChats().getOrThrow()
        repo.loadHistory("1_2").getOrThrow()
        // first() takes the flow's first emission, the cached messages at this moment.
        val texts = repo.observeMessagesWithAttachments("1_2").first().map { it.message.text }
        val i = texts.indexOf("Добрый день! Объект на Тверской готов к приёмке.")
        // The earlier message must have a lower index than its reply, which proves oldest-first
        // order.
        assertTrue(i >= 0 && texts.indexOf("Спасибо, завтра подъеду.") > i)
    }

    @Test
    fun sendAndReceiveThroughTheLongPoll() = runBlocking<Unit> {
        val repo = signIn(context, 1)
        repo.syncChats().getOrThrow()
        repo.loadHistory("1_2").getOrThrow()
        // The poller runs on IO. runBlocking waits for its children, so without the cancel in
        // finally the test would never end.
        val poller = launch(Dispatchers.IO) { LongPoller("1_2", repo).run() }
        try {
            val sent = repo.sendMessage("1_2", "ping from the app").getOrThrow()
            assertEquals("sent", sent.sendState)
            assertTrue(server.messages("1_2").any { it["text"] == "ping from the app" })
            server.sendAs(2, "1_2", "pong from Ivan")
            // The received message is found by polling the cache until the poller has stored it.
            waitFor { db.messageDao().getRecent("1_2", 10).firstOrNull { it.text == "pong from Ivan" } }
            // Ivan's client marks the chat read: the receipt comes back through the poll.
            val read = Request.Builder().url(server.url() + "wp-json/app/v1/chats/1_2/read")
                .header("Authorization", "Bearer ${server.tokenOf(2)}")
                .post("""{"lastReadMessageId":"${sent.id}"}""".toRequestBody("application/json".toMediaType()))
                .build()
            withContext(Dispatchers.IO) { OkHttpClient().newCall(read).execute().close() }
            // readByCsv is a comma-separated list of user ids, so it is split before looking for
            // user 2.
            waitFor { db.messageDao().getDeliveryRow(sent.id)?.takeIf { "2" in it.readByCsv.split(',') } }
        } finally {
            poller.cancel()
        }
    }

    @Test
    fun outboxRetryKeepsAttachmentsUploadedBeforeTheSend() = runBlocking<Unit> {
        val repo = signIn(context, 1)
        repo.syncChats().getOrThrow()
        val file = File(context.cacheDir, "smeta.txt").apply { writeText("смета") }
        val id = repo.uploadAttachment(Uri.fromFile(file)).getOrThrow().id
        server.stop()
        try {
            // An empty text with only an attachment is still sent, and here it fails offline. The
            // finally restarts the server even if the assertion throws.
            assertTrue(repo.sendMessage("1_2", "", attachmentIds = listOf(id)).isFailure)
        } finally {
            server.restart()
        }
        assertEquals(1, repo.flushOutbox())
        val sent = server.messages("1_2").last()["attachments"] as List<*>
        // The id is compared as a string whatever JSON type the server used.
        assertEquals(listOf(id), sent.map { (it as Map<*, *>)["id"].toString() })
    }

    @Test
    fun pushForACachedMessageKeepsItWholeAndCountsItOnce() = runBlocking<Unit> {
        val repo = signIn(context, 1)
        repo.syncChats().getOrThrow()
        repo.loadHistory("1_2").getOrThrow()
        val cached = db.messageDao().getRecent("1_2", 1).first()
        val unread = db.chatDao().getById("1_2")!!.unreadCount
        // The push reuses the cached message's id with a different preview text.
        repo.applyPushPayload("1_2", cached.id, cached.senderId, cached.senderName, "Превью…", cached.createdAt, null)
        // The cached row must stay equal, so the preview does not overwrite the text.
        assertEquals(cached, db.messageDao().getRecent("1_2", 1).first())
        // The unread count must not rise for a message that was already cached.
        assertEquals(unread, db.chatDao().getById("1_2")!!.unreadCount)
    }

    @Test
    fun markReadClearsTheUnreadCountAndKeepsTheMessages() = runBlocking<Unit> {
        val repo = signIn(context, 1)
        server.sendAs(2, "1_2", "are you there?")
        repo.syncChats().getOrThrow()
        repo.loadHistory("1_2").getOrThrow()
        assertTrue(db.chatDao().getById("1_2")!!.unreadCount >= 1)
        val lastId = repo.lastKnownMessageId("1_2")!!
        // Both markRead's result and the cached unreadCount are expected to be 0 afterwards.
        assertEquals(0, repo.markRead("1_2", lastId).getOrThrow())
        assertEquals(0, db.chatDao().getById("1_2")!!.unreadCount)
        // Updating the chat row must not cascade-delete its messages.
        assertTrue(db.messageDao().getRecent("1_2", 100).any { it.text == "are you there?" })
    }

    @Test
    fun reactionToggleReachesTheServerAndTheCache() = runBlocking<Unit> {
        val repo = signIn(context, 1)
        repo.syncChats().getOrThrow()
        repo.loadHistory("1_2").getOrThrow()
        val id = repo.lastKnownMessageId("1_2")!!
        repo.toggleReaction(id, "up").getOrThrow()
        assertEquals(1, db.messageDao().getReactionRow(id)!!.reactUp)
        repo.toggleReaction(id, "up").getOrThrow()
        // Toggling the same reaction twice restores the row to ReactionRow(0, 0, null).
        assertEquals(ReactionRow(0, 0, null), db.messageDao().getReactionRow(id))
    }

    @Test
    fun searchFindsMessagesAndUsers() = runBlocking<Unit> {
        val repo = signIn(context, 1)
        val hit = repo.searchMessages("Тверской").getOrThrow().first()
        assertEquals("1_2", hit.chat.id)
        assertEquals("ivanov", repo.searchUsers("Иван").getOrThrow().first().login)
    }
}
