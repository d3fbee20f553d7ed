/*
 * Two repository checks against the test server. A message sent while the server is down must wait
 * in the pending table until flushOutbox sends it exactly once. A call made with a revoked token
 * must succeed after a refresh, leaving TokenStore with the server's new token and the same user
 * id.
 */
package com.solbelia.app.chat.data

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.solbelia.app.chat.data.TestBackend.server
import com.solbelia.app.chat.data.TestBackend.signIn
import com.solbelia.app.chat.data.db.ChatDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules the chat jobs rest on: the durable outbox and the token refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatRulesTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun messageSentOfflineStaysPendingUntilFlushOutbox() = runBlocking<Unit> {
        val repo = signIn(context, 1)
        repo.syncChats().getOrThrow()
        server.stop()
        try {
            // The server is restarted in finally so a failing assertion does not leave it down for
            // later tests.
            assertTrue(repo.sendMessage("1_2", "written offline").isFailure)
        } finally {
            server.restart()
        }
        // single requires exactly one pending message, the one written offline.
        val pending = ChatDatabase.get(context).messageDao().getAllPending().single()
        assertEquals("written offline", pending.text)
        assertEquals(1, repo.flushOutbox())
        // A count of 1 shows the flush sent the message once, not twice.
        assertEquals(1, server.messages("1_2").count { it["text"] == "written offline" })
        assertTrue(ChatDatabase.get(context).messageDao().getAllPending().isEmpty())
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRetried() = runBlocking<Unit> {
        // User 3 signs in with a refresh token the server accepts.
        val repo = signIn(context, 3, refreshToken = "ref-user-3")
        val stale = server.tokenOf(3)
        // Revoking the stored token makes the next call's first attempt get rejected.
        server.revokeToken(stale)
        // getUser must still succeed, which requires a refresh followed by a retry.
        assertEquals("ivanov", repo.getUser(2).getOrThrow().login)
        val store = TokenStore.get(context)
        assertNotEquals(stale, store.token())
        // After the refresh, tokenOf(3) returns the new token, which is what the store must hold.
        assertEquals(server.tokenOf(3), store.token())
        assertEquals(3, store.userId())
    }
}
