/*
 * Drives ChatActivity's Compose screen in Robolectric as user 1 in chat 1_2, against the shared
 * test server. Compose is reached through the semantics trees of every window: click, send and the
 * others find nodes by label and invoke their actions. waitUntil advances the main looper in small
 * steps until the server or the screen shows the expected state. Setup pauses the Choreographer
 * and posts a layout pass on every frame, so the screen is measured as the clock moves. network()
 * stops or restarts the server and reports the matching connectivity change.
 */
package com.solbelia.app.chat.ui

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.solbelia.app.chat.CurrentChatTracker
import com.solbelia.app.chat.data.TestBackend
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The chat screen against the stand-in server, signed in as user 1 in the chat 1_2 with user 2. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatActivityTest {
    private val server get() = TestBackend.server
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<ChatActivity>
    /**
     * This getter works only after open has set controller.
     */
    private val activity: Activity get() = controller.get()

    @Before
    fun signIn() {
        // With the Choreographer paused, frames run only as the main looper's clock advances,
        // which idle() does 50 ms at a time.
        ShadowChoreographer.setPaused(true)
        layoutEachFrame()
        // signIn suspends, so it runs in runBlocking; it also empties the chat cache before each
        // test.
        runBlocking { TestBackend.signIn(context, 1) }
    }

    @After
    fun close() {
        server.restart() // after a test that failed offline
        // A test that already destroyed the activity is not torn down a second time.
        if (!activity.isDestroyed) controller.pause().stop().destroy()
        // Advancing the looper 100 ms lets callbacks queued by the teardown run before the next
        // test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun opensWithHistoryAndPartnerAndPausesPolling() {
        open()
        // The chat opens at its newest text (the shared server keeps what earlier tests sent).
        waitUntil { "Иван Иванов" in texts() && server.messages("1_2").last { !(it["text"] as? String).isNullOrEmpty() }["text"] in texts() }
        assertEquals("1_2", CurrentChatTracker.activeChatId())
        controller.pause()
        // While paused, no chat is tracked as active; resume sets it again.
        assertNull(CurrentChatTracker.activeChatId())
        controller.resume()
        assertEquals("1_2", CurrentChatTracker.activeChatId())
    }

    @Test
    fun sendsTextAndKeepsItInTheOutboxWhileOffline() {
        open()
        send("Привет, Иван")
        // The ✓ mark appears once the server has accepted the message.
        waitUntil { server.messages("1_2").any { it["text"] == "Привет, Иван" } && shown("✓") }
        // Offline: no network and no server; the message waits pending and leaves when the network is back.
        network(false)
        // The offline banner begins with Нет сети once the connectivity change arrives.
        waitUntil { texts().any { it.startsWith("Нет сети") } }
        send("Из офлайна")
        // The 🕓 mark shows a message still waiting in the outbox.
        waitUntil { shown("🕓") }
        network(true)
        // Going online must send the queued message and clear the pending mark.
        waitUntil { server.messages("1_2").any { it["text"] == "Из офлайна" } && !shown("🕓") }
    }

    @Test
    fun historyThatFailedOfflineIsRetriedOnline() {
        network(false)
        open()
        // While opened offline, the header shows a numbered placeholder for user 2, and the
        // history offers a retry button.
        waitUntil { "Пользователь #2" in texts() && "Повторить" in texts() }
        network(true)
        click("Повторить")
        // After the retry, every message on the server must be on screen.
        waitUntil { "Пользователь #2" !in texts() && server.messages("1_2").all { it["text"] in texts() } }
    }

    @Test
    fun sendsAnImageAndAFileAndOpensThem() {
        open()
        val noise = java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB)
        (0 until 300).forEach { x -> (0 until 200).forEach { y -> noise.setRGB(x, y, (x * 7919 + y * 104729) * 2654435761L.toInt()) } }
        val png = File(context.cacheDir, "photo.png").also { javax.imageio.ImageIO.write(noise, "png", it) }
        attach(Uri.fromFile(png))
        waitUntil { texts().any { it.startsWith("📎") } }
        click("Отправить")
        // The server receives the image as image/jpeg although a PNG was picked.
        waitUntil { server.messages("1_2").any { m -> attachments(m).any { it["mimeType"] == "image/jpeg" } } }
        waitUntil { texts().any { it.endsWith(".jpg") } }
        // The image is opened by clicking its .jpg file name.
        click(texts().first { it.endsWith(".jpg") })
        waitUntil { "Просмотр изображения" in texts() }
        click("Закрыть")
        attach(Uri.fromFile(File(context.cacheDir, "act.txt").apply { writeText("акт приёмки") }))
        waitUntil { texts().any { it.startsWith("📎") } }
        click("Отправить")
        waitUntil { "📄 act.txt" in texts() }
        click("📄 act.txt")
        // Opening a non-image attachment starts an ACTION_VIEW activity.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun replyEditReactCopyDelete() {
        open()
        // The first message the server lists is the one replied to, reacted to and copied below.
        val first = server.messages("1_2").first()
        waitUntil { first["text"] in texts() }
        longClick(first["text"] as String); click("Reply")
        waitUntil { "Ответ Иван Иванов" in texts() }
        send("Принято")
        // The reply must carry the first message's id in replyTo.
        waitUntil { server.messages("1_2").any { it["text"] == "Принято" && (it["replyTo"] as? Map<*, *>)?.get("id") == first["id"] } }
        waitUntil { "Принято" in texts() && !shown("🕓") }
        // An edit goes through the same send path; the server marks the result edited.
        longClick("Принято"); click("Edit")
        send("Принято, спасибо")
        waitUntil { server.messages("1_2").any { it["text"] == "Принято, спасибо" && it["edited"] == true } && "Принято, спасибо" in texts() }
        longClick(first["text"] as String); click("👍")
        // 👍 maps to the server's up counter and is shown as 👍 1.
        waitUntil { ((server.messages("1_2").first()["reactions"] as Map<*, *>)["up"] as Number).toInt() == 1 && "👍 1" in texts() }
        longClick(first["text"] as String); click("Copy")
        assertEquals(first["text"], (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        longClick("Принято, спасибо"); click("Delete")
        // The delete needs the delete-for-everyone choice in the confirmation before it reaches
        // the server.
        click("Удалить у всех")
        waitUntil { server.messages("1_2").none { it["text"] == "Принято, спасибо" } && "Принято, спасибо" !in texts() }
    }

    @Test
    fun recordsAndPlaysAVoiceMessage() {
        // The permission is granted before opening so the record button starts recording without a
        // prompt.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        open()
        waitUntil { "Голосовое сообщение" in texts() }
        click("Голосовое сообщение")
        waitUntil { "Отправить запись" in texts() }
        // The microphone: what the recorder would write into its output file.
        File(context.cacheDir, "voice").listFiles()!!.single().writeBytes(ByteArray(4096) { it.toByte() })
        Thread.sleep(800)
        click("Отправить запись")
        waitUntil { server.messages("1_2").any { m -> attachments(m).any { it["type"] == "audio" } } && "▶ Голосовое" in texts() }
        val url = server.messages("1_2").flatMap { attachments(it) }.first { it["type"] == "audio" }["url"] as String
        // ShadowMediaPlayer needs media info for the URL to prepare; MediaInfo(2000, 0) gives a
        // duration of 2000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(2000, 0))
        click("▶ Голосовое")
        waitUntil { "⏸ Голосовое" in texts() }
    }

    @Test
    fun realtimeTypingPresenceReadTicksAndOlderPages() {
        (1..60).forEach { server.sendAs(2, "1_2", "Сообщение $it") }
        open()
        waitUntil { "Сообщение 60" in texts() }
        server.sendAs(2, "1_2", "Новое от Ивана")
        waitUntil { "Новое от Ивана" in texts() }
        // Read marks go out as messages show.
        waitUntil { server.messages("1_2").any { m -> m["text"] == "Новое от Ивана" && (m["readBy"] as List<*>).any { (it as Number).toInt() == 1 } } }
        // These typing posts are sent as user 2 straight to the REST endpoint.
        post(2, "chats/1_2/typing", """{"isTyping":true}""")
        waitUntil { "печатает…" in texts() }
        post(2, "chats/1_2/typing", """{"isTyping":false}""")
        waitUntil { "онлайн" in texts() }
        send("Видишь?")
        waitUntil { shown("✓") }
        // A null lastReadMessageId marks user 2's read position; the screen must then show ✓✓
        // прочитано.
        post(2, "chats/1_2/read", """{"lastReadMessageId":null}""")
        waitUntil { shown("✓✓ прочитано") }
        waitUntil {
            // The scroll is repeated inside the wait, because each older page loads only after the
            // list reaches its top.
            scrollToTop()
            "Это самое начало чата." in texts() && "Добрый день! Объект на Тверской готов к приёмке." in texts()
        }
    }

    @Test
    fun theLastReadMarkLeavesWhenTheChatCloses() {
        open()
        waitUntil { server.messages("1_2").last()["text"] in texts() }
        val late = server.sendAs(2, "1_2", "Прочитано перед выходом")
        waitUntil { "Прочитано перед выходом" in texts() }
        controller.pause().stop().destroy()
        // The read mark must reach the server after the activity is destroyed.
        waitUntil { readByMe(late["id"]) }
    }

    @Test
    fun opensAtTheTargetMessageOfTheSearch() {
        val target = server.sendAs(2, "1_2", "Искомое сообщение")
        (1..55).forEach { server.sendAs(2, "1_2", "Позже $it") }
        open(target["id"] as String)
        waitUntil { "Искомое сообщение" in texts() }
    }

    // ───────────────────────── helpers ─────────────────────────

    private fun open(messageId: String? = null) {
        // With no messageId the extra is null.
        val intent = ChatActivity.intent(context, "1_2").putExtra(ChatActivity.EXTRA_MESSAGE_ID, messageId)
        // setup takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
    }

    /** Compose lays out only when it draws, which Robolectric does not: as on a device, each frame lays the windows out after recomposing. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layoutEachFrame() {
        // Re-posting from inside the callback keeps one traversal callback queued on every frame
        // for the rest of the test.
        Choreographer.getInstance().postCallback(Choreographer.CALLBACK_TRAVERSAL, {
            roots().forEach { it.measureAndLayoutForTest() }
            layoutEachFrame()
        }, null)
    }

    /** Offline: no network and no server; online: both back. */
    private fun network(online: Boolean) {
        val cm = shadowOf(context.getSystemService(ConnectivityManager::class.java)!!)
        // The server changes state before the callbacks below fire, so the app's reaction finds it
        // already up or down.
        if (online) server.restart() else server.stop()
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
            if (online) android.net.NetworkInfo.State.CONNECTED else android.net.NetworkInfo.State.DISCONNECTED))
        // Every registered network callback gets onAvailable or onLost for a network handle of 1.
        cm.networkCallbacks.forEach { if (online) it.onAvailable(ShadowNetwork.newInstance(1)) else it.onLost(ShadowNetwork.newInstance(1)) }
    }

    private fun post(userId: Int, path: String, json: String) {
        // This posts as any user with a plain connection, apart from the app's own client.
        val c = URL(server.url() + "wp-json/app/v1/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer " + server.tokenOf(userId))
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        // Any status below 300 counts as success.
        assertTrue(c.responseCode < 300)
    }

    private fun readByMe(id: Any?) =
        server.messages("1_2").any { m -> m["id"] == id && (m["readBy"] as List<*>).any { (it as Number).toInt() == 1 } }

    private fun attachments(m: Map<String, Any>) = (m["attachments"] as List<*>).map { it as Map<*, *> }

    private fun attach(uri: Uri) {
        click("Прикрепить")
        // The picker intent the click started is answered with RESULT_OK and the file's URI.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun send(text: String) {
        waitUntil { find(SemanticsActions.SetText) { true } != null }
        // The first text field found gets the text through its SetText action.
        find(SemanticsActions.SetText) { true }!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        click("Отправить")
    }

    private fun scrollToTop() {
        // The list is scrolled to index 0 if a scrollable node exists; otherwise nothing happens.
        find(SemanticsActions.ScrollToIndex) { true }?.let { it.config[SemanticsActions.ScrollToIndex].action!!(0) }
        idle()
    }

    private fun idle() {
        // The looper clock advances 50 ms, and the real 20 ms sleep gives background threads and
        // the server time to work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // After 20 s it fails, listing the texts on screen in the message.
            check(System.currentTimeMillis() < end) { "timed out: " + texts() }
            idle()
        }
    }

    private fun roots(): List<ViewRootForTest> {
        val wm = WindowManagerGlobal.getInstance()
        // Each window's root view is walked to collect the Compose roots inside it.
        fun walk(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return wm.viewRootNames.mapNotNull { wm.getRootView(it) }.flatMap { walk(it) }
    }

    /**
     * A node's strings are its Text and ContentDescription values followed by those of all its
     * descendants.
     */
    private fun SemanticsNode.strings(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            children.flatMap { it.strings() }

    private fun shown(part: String) = texts().any { part in it }

    /**
     * The unmerged tree keeps texts that merging would join into a parent's.
     */
    private fun texts() = roots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.strings() }

    private fun <T> find(action: androidx.compose.ui.semantics.SemanticsPropertyKey<T>, match: (SemanticsNode) -> Boolean): SemanticsNode? {
        // Children are searched before the node itself, so the deepest matching node wins.
        fun walk(node: SemanticsNode): SemanticsNode? =
            node.children.firstNotNullOfOrNull { walk(it) } ?: node.takeIf { action in it.config && match(it) }
        // Roots are searched in reverse order, so a dialog or menu on top is matched before the
        // screen under it.
        return roots().reversed().firstNotNullOfOrNull { walk(it.semanticsOwner.rootSemanticsNode) }
    }

    /** Clicks the clickable node that shows [label] (the topmost window first). */
    private fun click(label: String) {
        waitUntil { find(SemanticsActions.OnClick) { label in it.strings() } != null }
        // The node is looked up again after the wait, since the earlier lookup's result is not
        // kept.
        find(SemanticsActions.OnClick) { label in it.strings() }!!.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    private fun longClick(label: String) {
        waitUntil { find(SemanticsActions.OnLongClick) { label in it.strings() } != null }
        // Long-click works like click, but through the OnLongClick action, which opens the message
        // menu.
        find(SemanticsActions.OnLongClick) { label in it.strings() }!!.config[SemanticsActions.OnLongClick].action!!()
        idle()
    }
}
