/*
 * Drives the project list and the create and edit forms as real Robolectric activities against
 * TestServer, with user 1's session saved before every test. Each test opens screens through
 * open(), which runs the full start-up lifecycle and records the controller in opened so close()
 * can tear every screen down afterwards. The Screens helpers find views by their visible text, and
 * waitUntil polls those texts because loading and saving happen off the main thread. Outcomes are
 * checked either on the server's stored projects or on the repository's local outbox.
 */
package com.solbelia.app.projects.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.projects.repository.ProjectRepository
import com.solbelia.app.chat.data.FakeAndroidKeyStore
import com.solbelia.app.chat.data.TokenPayload
import com.solbelia.app.chat.data.TokenStore
import com.solbelia.app.chat.ui.Screens.click
import com.solbelia.app.chat.ui.Screens.texts
import com.solbelia.app.chat.ui.Screens.type
import com.solbelia.app.chat.ui.Screens.waitUntil
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import testing.TestServer
import java.io.File
import java.time.Duration
import java.time.LocalDate

/** The project list, create and edit through the activities against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProjectListAndFormTest {
    /**
     * A getter rather than a stored value, so every use asks TestServer.get() again instead of
     * holding on to one instance for the test object's lifetime.
     */
    private val server get() = TestServer.get()
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // With the choreographer paused, Robolectric runs frame callbacks only when the looper
        // clock moves, so layout and animation work advances under the helpers' control.
        ShadowChoreographer.setPaused(true)
        // Read only for its side effect: TestServer.get() runs before the key store is installed
        // and before the token is requested from it.
        server
        // Installed before TokenStore is touched, so the session below is saved through the fake
        // key store.
        FakeAndroidKeyStore.install()
        // Saves a session for user 1 whose access token is issued by the server, so the screens'
        // requests are accepted as that user.
        TokenStore.get(context).save(TokenPayload(1, server.tokenOf(1), "unused", 4102444800))
    }

    @Test
    fun listShowsTheServerProjectsAndOpensThem() {
        // The list loads in the background, so the test polls the decor view's texts until the
        // server's project title appears; the first lambda only describes the state when the wait
        // fails.
        val view = open(ProjectListActivity::class.java, Intent()).window.decorView
        waitUntil({ texts(view).toString() }) { "Монтаж вентиляции" in texts(view) }
        click(view, "Монтаж вентиляции")
        // The last controller in opened is the list activity, and its shadow reports the activity
        // that the row click started.
        val detail = shadowOf(opened.last().get()).nextStartedActivity
        assertEquals(ProjectDetailActivity::class.java.name, detail.component!!.className)
        // The project id travels as a String extra, not as a number.
        assertEquals("1", detail.getStringExtra("extra.projectId"))
        click(view, "Создать проект")
        assertEquals(CreateProjectActivity::class.java.name, shadowOf(opened.last().get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun createOnlineReachesTheServerAndCloses() {
        val activity = open(CreateProjectActivity::class.java, Intent())
        val view = activity.window.decorView
        waitUntil({ texts(view).toString() }) { "Новый проект" in texts(view) }
        type(view, "Название *", "Склад на Лесной")
        // Each pass imitates the system picker: the button starts an activity for result, a real
        // file is written to the cache dir, and its file Uri is returned as that request's result.
        for (name in listOf("смета.txt", "акт.txt")) {
            click(view, "Выбрать файлы")
            val started = shadowOf(activity).nextStartedActivityForResult
            val file = File(context.cacheDir, name).apply { writeText("файл $name") }
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        // Two picks must give two attachments before one is removed; the server later holds only
        // the second file, so the remove button takes the first.
        waitUntil({ texts(view).toString() }) { "2 выбрано" in texts(view) }
        click(view, "Убрать вложение")
        waitUntil({ texts(view).toString() }) { "1 выбрано" in texts(view) }
        click(view, "Выбрать: Начало")
        // The start-date button opens a date picker dialog, which appears asynchronously, so the
        // test waits for Robolectric to report a latest dialog.
        waitUntil({ texts(view).toString() }) { ShadowDialog.getLatestDialog() != null }
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // Picks the picker's label that starts with "Today", so the saved start date must equal
        // LocalDate.now(); when no such label exists the error lists the picker's texts.
        click(picker, texts(picker).firstOrNull { it.startsWith("Today") } ?: error(texts(picker).toString()))
        click(picker, "OK")
        click(view, "Создать проект")
        // An online create finishes the form, so isFinishing is the sign that the save went
        // through.
        waitUntil({ texts(view).toString() }) { activity.isFinishing }
        // single also fails if the project was created twice, not only if it is missing.
        val created = server.projects().single { it["title"] == "Склад на Лесной" }
        assertEquals(listOf("акт.txt"), (created["attachments"] as List<*>).map { (it as Map<*, *>)["filename"] })
        assertEquals(LocalDate.now().toString(), created["startDate"])
    }

    @Test
    fun createOfflineKeepsTheDraft() {
        // With the server stopped the create request fails; the finally block restarts it so later
        // tests still find it running.
        server.stop()
        try {
            val view = open(CreateProjectActivity::class.java, Intent()).window.decorView
            waitUntil { "Новый проект" in texts(view) }
            type(view, "Название *", "Черновик без сети")
            click(view, "Создать проект")
            waitUntil({ texts(view).toString() }) { "Черновик сохранён" in texts(view) }
            // The draft must stay in the repository outbox with any send state other than "sent".
            val outbox = runBlocking { ProjectRepository.getInstance(context).database.projectDao().getOutbox() }
            assertNotEquals("sent", outbox.single { it.title == "Черновик без сети" }.sendState)
        } finally {
            server.restart()
        }
    }

    @Test
    fun editPatchesTheServer() {
        // Syncs first so the local store holds project 1, which the edit form loads through the
        // edit id extra.
        runBlocking { ProjectRepository.getInstance(context).syncAll(30, null).getOrThrow() }
        val view = open(CreateProjectActivity::class.java, Intent().putExtra("extra.editProjectId", "1")).window.decorView
        waitUntil({ texts(view).toString() }) { "Монтаж вентиляции" in texts(view) }
        type(view, "Описание", "Две приточные установки")
        click(view, "Сохранить")
        waitUntil({ texts(view).toString() }) { "Изменения сохранены" in texts(view) }
        // The server's copy carries the new description, so the edit was sent as a change to the
        // existing project and not as a new one.
        assertEquals("Две приточные установки", server.project("1")["description"])
    }

    /**
     * Controllers of every activity a test opened, in the order opened; close() tears them all
     * down.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * setup() takes the activity through create, start and resume and makes it visible; setClass
     * sets the intent's component to the requested type.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): Activity =
        Robolectric.buildActivity(type, intent.setClass(context, type)).setup().also { opened += it }.get()

    @After
    fun close() {
        // Activities that are already destroyed are skipped, and the rest go through pause, stop
        // and destroy in lifecycle order.
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // Idles the main looper for 100 ms of virtual time so work posted during teardown runs
        // before the next test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
