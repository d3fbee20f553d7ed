/*
 * Hands pushes to MessagingService exactly as FCM would, through onMessageReceived, and checks
 * local storage, the posted notifications and what a tap on them opens. Chat and project pushes
 * are suppressed while that chat or project is marked as open. Any other push becomes a plain
 * notification that opens its link in the web shell. A new FCM token must be stored and sent with
 * the user id even when the service is destroyed at once.
 */
package com.solbelia.app.service.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.webkit.WebView
import app.projects.repository.ProjectRepository
import com.google.firebase.messaging.RemoteMessage
import com.solbelia.app.R
import com.solbelia.app.chat.CurrentChatTracker
import com.solbelia.app.chat.data.TestBackend
import com.solbelia.app.chat.data.db.ChatDatabase
import com.solbelia.app.projects.ui.ProjectDetailActivity
import com.solbelia.app.ui.main.MainActivity
import com.solbelia.app.utils.saveUserId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.CurrentProjectHolder

/** Pushes handed to the service as FCM would, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestBackend.server
    private val nm get() = app.getSystemService(NotificationManager::class.java)!!
    /**
     * Created on first use with onCreate already run, and then shared by every push within one
     * test.
     */
    private val service by lazy { Robolectric.buildService(MessagingService::class.java).create().get() }

    /**
     * The pairs become the push's data payload; a fixed sender string is enough for
     * RemoteMessage.Builder.
     */
    private fun push(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())

    /** What a tap on [n] opens when MainActivity receives its intent. */
    private fun tap(n: Notification): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(n.contentIntent).savedIntent).setup().get()

    @Test
    fun chatPushIsStoredAndNotifiedUnlessThatChatIsOpen() = runBlocking {
        TestBackend.signIn(app, 2) // no chat synced yet: the push brings the chat's row first
        val msg = server.sendAs(1, "1_2", "Когда приедете?")
        val data = arrayOf("type" to "message", "chatId" to "1_2", "messageId" to msg["id"].toString(), "senderId" to "1",
            "senderName" to "Анна Смирнова", "preview" to "Когда приедете?", "createdAt" to msg["createdAt"].toString())
        push(*data)
        // The push alone writes the message into the local database, without any sync having run.
        val stored = ChatDatabase.get(app).messageDao().getRecent("1_2").first()
        assertEquals(msg["id"].toString() to "Когда приедете?", stored.id to stored.text)
        // Chat notifications use the chat id's hashCode as their id and the fbDefault channel.
        val n = shadowOf(nm).getNotification("1_2".hashCode())
        assertEquals("fbDefault" to "Анна Смирнова", n.channelId to shadowOf(n).contentTitle)
        assertEquals(listOf("Ответить", "Прочитано"), n.actions.map { it.title.toString() })
        // The reply action's remote input key is key_reply_text, which is the same key the
        // receiver test writes the typed text into.
        assertEquals("key_reply_text", n.actions[0].remoteInputs.single().resultKey)

        // Clearing first means the emptiness check below can only see notifications from the
        // second push.
        nm.cancelAll()
        CurrentChatTracker.setActive("1_2")
        push(*data)
        // Reset right after the push so the active chat does not leak into later tests.
        CurrentChatTracker.setActive(null)
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
    }

    @Test
    fun projectPushNotifiesByEventAndTapOpensTheProject() = runBlocking {
        TestBackend.signIn(app, 2)
        // Syncs projects first because the content text uses the locally stored project title.
        ProjectRepository.getInstance(app).syncAll(30, null).getOrThrow()
        val data = arrayOf("type" to "project", "projectId" to "1", "event" to "status_changed", "status" to "В работе",
            "actorName" to "Иван Иванов")
        push(*data)
        // Project notifications use the hashCode of "project_" plus the project id as their id.
        val n = shadowOf(nm).getNotification("project_1".hashCode())
        assertEquals("Статус изменён", shadowOf(n).contentTitle)
        // The text joins the local project title, the new status from the push and the actor's
        // name.
        assertEquals("Монтаж вентиляции — В работе · Иван Иванов", shadowOf(n).contentText)
        // A tap lands in MainActivity, which forwards to ProjectDetailActivity with the same
        // project id.
        val opened = shadowOf(tap(n)).nextStartedActivity
        assertEquals(ProjectDetailActivity::class.java.name to "1", opened.component!!.className to opened.getStringExtra("extra.projectId"))

        nm.cancelAll()
        // While CurrentProjectHolder names project 1, a push for that project posts nothing; it is
        // reset straight after.
        CurrentProjectHolder.current.set("1")
        push(*data)
        CurrentProjectHolder.current.set(null)
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
    }

    @Test
    fun otherPushShowsTitleAndBodyAndTapOpensTheUrl() {
        push("heading" to "Новости", "message" to "Вышла новая версия", "link" to "https://app.example/news/7")
        // A push without a type field is posted with notification id 0.
        val n = shadowOf(nm).getNotification(0)
        assertEquals("Новости" to "Вышла новая версия", shadowOf(n).contentTitle to shadowOf(n).contentText)
        // The tap makes MainActivity load the push's link in its WebView.
        val web = tap(n).findViewById<WebView>(R.id.web_view)
        assertEquals("https://app.example/news/7", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun newTokenIsSavedAndSentWithTheUserIdEvenIfTheServiceStopsAtOnce() = runBlocking {
        // The user id is saved first, so the token is sent together with user 3.
        app.saveUserId(3)
        service.onNewToken("fcm-token-3")
        // Destroying the service right away must stop neither the save nor the send.
        service.onDestroy()
        // The token is stored in the conf preferences under p_fb_t.
        assertEquals("fcm-token-3", app.getSharedPreferences("conf", 0).getString("p_fb_t", null))
        val sent = TestBackend.waitFor { server.recorded("fcmToken").firstOrNull { it["token"] == "fcm-token-3" } }
        // Compared as a string because the recorded JSON number's type may vary.
        assertEquals("3", sent["userId"].toString())
    }
}
