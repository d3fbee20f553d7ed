/*
 * Shared helpers for the chat tests: the test server, a sign-in that stores a token the same way
 * the app does, and a suspending wait that polls until a value appears.
 */
package com.solbelia.app.chat.data

import android.content.Context
import com.solbelia.app.chat.data.db.ChatDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import stubs.server.StubServer
import testing.TestServer

object TestBackend {
    val server: StubServer get() = TestServer.get()

    /** Signs [userId] in as the web page does (Mobile.sendAuthToken → TokenPayload.parse → TokenStore.save),
     *  empties the chat cache and returns the repository the screens use. */
    suspend fun signIn(context: Context, userId: Int, refreshToken: String = "unused"): ChatRepository {
        FakeAndroidKeyStore.install()
        // The JSON is built by hand so that TokenPayload.parse runs; the !! fails if parse rejects
        // it.
        val json = """{"userId":$userId,"token":"${server.tokenOf(userId)}","refreshToken":"$refreshToken","expiresAt":4102444800}"""
        TokenStore.get(context).save(TokenPayload.parse(json)!!)
        // Room's clearAllTables throws on the main thread, so it runs on IO.
        withContext(Dispatchers.IO) { ChatDatabase.get(context).clearAllTables() }
        return ChatRepository(context)
    }

    /**
     * waitFor returns the probe's first non-null value. The probe runs at least once, even with a
     * zero timeout; after the timeout an IllegalStateException "timed out" is thrown. Between
     * tries it suspends for 100 ms.
     */
    suspend fun <T : Any> waitFor(timeoutMs: Long = 15_000, probe: suspend () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            delay(100)
        }
    }
}
