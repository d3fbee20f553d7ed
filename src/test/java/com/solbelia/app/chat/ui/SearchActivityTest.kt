/*
 * A single Robolectric test sets up sign-in inline: it pauses frames, installs the key store fake
 * and saves user 1's token. It then builds the search screen, types a query and waits for the
 * matching message. Clicking the result must start the chat screen with the chat id and the
 * server's id for that message.
 */
package com.solbelia.app.chat.ui

import android.content.Intent
import android.os.Looper
import com.solbelia.app.chat.data.FakeAndroidKeyStore
import com.solbelia.app.chat.data.TokenPayload
import com.solbelia.app.chat.data.TokenStore
import com.solbelia.app.chat.ui.Screens.click
import com.solbelia.app.chat.ui.Screens.type
import com.solbelia.app.chat.ui.Screens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.TestServer
import java.time.Duration

/** Message search against the stand-in server; a result opens its chat at the message. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Test
    fun aFoundMessageOpensItsChatAtThatMessage() {
        ShadowChoreographer.setPaused(true)
        val server = TestServer.get()
        val context = RuntimeEnvironment.getApplication()
        FakeAndroidKeyStore.install()
        TokenStore.get(context).save(TokenPayload(1, server.tokenOf(1), "unused", 4102444800))
        // setup() resumes the screen, so the query field can be typed into right away.
        val screen = Robolectric.buildActivity(SearchActivity::class.java, Intent(context, SearchActivity::class.java)).setup()
        type("Поиск сообщений", "тверской")
        waitFor("Добрый день! Объект на Тверской готов к приёмке.")
        click("Иван Иванов")
        val chat = shadowOf(screen.get()).nextStartedActivity
        // single() fails unless exactly one message in chat 1_2 contains the word. Its id is the
        // value the intent must carry.
        val message = server.messages("1_2").single { (it["text"] as String).contains("Тверской") }
        assertEquals("1_2", chat.getStringExtra(ChatActivity.EXTRA_CHAT_ID))
        assertEquals(message["id"], chat.getStringExtra(ChatActivity.EXTRA_MESSAGE_ID))
        // The screen is taken down and the looper drained so that no work is left pending for
        // later tests.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
