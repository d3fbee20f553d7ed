/*
 * Robolectric tests that drive the chat list screen through Compose semantics while user 1 is
 * signed in. Before each test, open() pauses frames, starts the server, installs the key store
 * fake and saves user 1's token, and only then builds the activity. Because sync and network calls
 * finish off the main thread, each test polls with waitFor or waitUntil. It then checks the shown
 * texts, the intents the screen started, the server's records or the local database. close() takes
 * the activity down and drains work the main looper still has.
 */
package com.solbelia.app.chat.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.solbelia.app.chat.data.TestBackend
import com.solbelia.app.chat.data.FakeAndroidKeyStore
import com.solbelia.app.chat.data.TokenPayload
import com.solbelia.app.chat.data.TokenStore
import com.solbelia.app.chat.data.db.ChatDatabase
import com.solbelia.app.chat.ui.Screens.click
import com.solbelia.app.chat.ui.Screens.longClick
import com.solbelia.app.chat.ui.Screens.texts
import com.solbelia.app.chat.ui.Screens.type
import com.solbelia.app.chat.ui.Screens.waitFor
import com.solbelia.app.chat.ui.Screens.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import testing.TestServer
import java.time.Duration

/** The chat list of the signed-in admin (user 1) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChatListActivityTest {
    /**
     * This is a getter, so each use calls TestServer.get() again instead of keeping an instance in
     * a field.
     */
    private val server get() = TestServer.get()
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * open() assigns this before every test, so reading activity before that throws.
     */
    private lateinit var screen: ActivityController<ChatListActivity>
    private val activity get() = screen.get()

    @Before
    fun open() {
        // With frames paused, they run only when the test advances the looper clock, so an
        // animating indicator cannot keep idling busy forever.
        ShadowChoreographer.setPaused(true)
        // The getter is read only for its side effect: the server is obtained before the key store
        // and token store are touched.
        server
        FakeAndroidKeyStore.install()
        // The token is saved before the activity is built, so the screen starts already signed in
        // as user 1.
        TokenStore.get(context).save(TokenPayload(1, server.tokenOf(1), "unused", 4102444800))
        // setup() takes the activity through create, start and resume, so the composition exists
        // before the first test step.
        screen = Robolectric.buildActivity(ChatListActivity::class.java, ChatListActivity.intent(context)).setup()
    }

    @After
    fun close() {
        // The controller takes the activity down in lifecycle order before the looper is drained.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Calls still running (a refresh, the avatars) post their ends to the main thread: they run
        // here, not lost when the next test resets the looper, which would stall the Compose dispatcher.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun syncedChatsAreListedAndOpen() {
        // The first waitFor stands for the first sync: the row shows the latest message of chat
        // 1_2 only once chats have been fetched.
        waitFor("Спасибо, завтра подъеду.")
        assertTrue(texts().toString(), "Иван Иванов" in texts())
        // a new message from Иван: after the next sync the row shows it with the unread badge
        server.sendAs(2, "1_2", "Проверка связи")
        // The sync runs through a separate repository instance, and the open list still updates
        // from its result with no action on the screen.
        runBlocking { com.solbelia.app.chat.data.ChatRepository(context).syncChats() }
        waitFor("Проверка связи")
        // The check is loose: it passes if any node shows exactly "1", here the unread badge.
        assertTrue(texts().toString(), "1" in texts())
        click("Иван Иванов")
        // nextStartedActivity removes the intent it returns, so the later check reads only the
        // search screen's launch.
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("1_2", chat.getStringExtra(ChatActivity.EXTRA_CHAT_ID))
        click("Поиск")
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyListIsPulledToRefresh() {
        waitFor("Иван Иванов")
        // The cache emptied under the open screen stands for a list opened offline with nothing cached: the empty state.
        runBlocking { TestBackend.signIn(context, 1) }
        waitUntil { "Иван Иванов" !in texts() }
        val view = activity.window.decorView
        // Each synthetic event lands at the horizontal centre of the window, and the helper then
        // advances the looper by 16 ms so every event gets a frame.
        fun touch(action: Int, y: Float) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, view.width / 2f, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_DOWN, 100f)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, 100f + it * 16) }
        touch(MotionEvent.ACTION_UP, 420f)
        // The row comes back only if the drag started a refresh that fetched the chats again.
        waitFor("Иван Иванов")
    }

    @Test
    fun newChatFindsAUserAndOpensTheDirectChat() {
        click("Новый чат")
        // The field is found by its placeholder text.
        type("Поиск: ФИО, @login или №16400", "Сидор")
        waitFor("Пётр Сидоров")
        click("Пётр Сидоров")
        // The direct chat opens only after an asynchronous step. peek polls without removing the
        // intent, and the next line removes it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("1_4", shadowOf(activity).nextStartedActivity.getStringExtra(ChatActivity.EXTRA_CHAT_ID))
        // Chat 1_4 must now be listed among user 4's chats on the server, which proves it was
        // created there and not only locally.
        assertTrue(server.chats(4).any { it["id"] == "1_4" })
    }

    @Test
    fun longPressDeletesTheChatFromTheList() {
        waitFor("Иван Иванов")
        // The long press opens the menu, and its delete item appears asynchronously, hence the
        // wait.
        longClick("Иван Иванов")
        waitFor("Удалить чат")
        click("Удалить чат")
        waitUntil { "Иван Иванов" !in texts() }
        // Once the row is gone, the local database must also no longer hold chat 1_2.
        assertNull(runBlocking { ChatDatabase.get(context).chatDao().getById("1_2") })
    }

    @Test
    fun adminCreatesAWorkerAndSeesTheLoginAndPassword() {
        waitUntil { "Создать работника" in texts() }
        click("Создать работника")
        type("Логин", "ivanov")
        type("Телефон", "+79005554433")
        click("Создать")
        // The first login collides with an existing one, so the server's error must be shown.
        waitFor("Такой логин уже существует.")
        // The field is now found by its current text, and typing replaces that text.
        type("ivanov", "montazhnik7")
        click("Создать")
        waitFor("Сохраните эти данные сейчас — пароль больше не покажется.")
        assertEquals("+79005554433", server.users().single { it["login"] == "montazhnik7" }["phone"])
        val shown = texts()
        // The password is read as the text that follows the "Пароль" label, and it must be at
        // least 8 characters long.
        assertTrue(shown.toString(), "montazhnik7" in shown && shown[shown.indexOf("Пароль") + 1].length >= 8)
    }
}
