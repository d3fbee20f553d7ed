/*
 * Robolectric tests of the project details screen, reading its text through Compose semantics.
 * signIn() pauses frames, starts the server and saves user 1's token before any screen opens.
 * open() builds the screen for a project id and records its controller so close() can take every
 * opened screen down. Each test waits for the content, then checks the shown texts, the started
 * intents, the current project holder or the server's project list.
 */
package com.solbelia.app.projects.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.projects.repository.ProjectDraft
import app.projects.repository.ProjectRepository
import com.solbelia.app.chat.data.FakeAndroidKeyStore
import com.solbelia.app.chat.data.TokenPayload
import com.solbelia.app.chat.data.TokenStore
import com.solbelia.app.chat.ui.Screens.click
import com.solbelia.app.chat.ui.Screens.texts
import com.solbelia.app.chat.ui.Screens.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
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
import state.CurrentProjectHolder
import testing.TestServer
import java.time.Duration

/** The project details screen (with delete) against the stand-in server, read through Compose semantics. */
@RunWith(RobolectricTestRunner::class)
class ProjectDetailActivityTest {
    private val server get() = TestServer.get()
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each use asks ProjectRepository.getInstance again.
     */
    private val repo get() = ProjectRepository.getInstance(context)

    @Before
    fun signIn() {
        // Frames run when the test advances the clock; running them on their own never ends while
        // a progress indicator animates.
        ShadowChoreographer.setPaused(true)
        // The getter is read only to obtain the server before the token is requested.
        server
        FakeAndroidKeyStore.install()
        // The token is saved before any screen opens, so the repository calls run as user 1.
        TokenStore.get(context).save(TokenPayload(1, server.tokenOf(1), "unused", 4102444800))
    }

    @Test
    fun showsTheSyncedProjectWithItsTimeline() {
        // The sync runs before the screen opens, so the screen can read project 1 from the cache.
        runBlocking { repo.syncAll(30, null).getOrThrow() }
        val activity = open("1")
        // The state lambda is scoped to this window, so a timeout reports only this screen's
        // texts.
        waitUntil({ texts(activity.window.decorView).toString() }) { "Заявка создана" in texts(activity.window.decorView) }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "Монтаж вентиляции" in shown)
        // The server's status value must appear verbatim as a shown text.
        assertTrue(shown.toString(), server.project("1")["status"] in shown)
        assertTrue(shown.toString(), "История заявки" in shown && "Мария Петрова" in shown)
        // Opening the screen records its project id in the shared holder.
        assertEquals("1", CurrentProjectHolder.current.get())
        // The View-scoped click does not wait, which is fine because the content is already shown.
        click(activity.window.decorView, "Открыть чат")
        // nextStartedActivity removes the intent, so the edit check reads only the next launch.
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals("com.solbelia.app.chat.ui.ChatActivity", chat.component!!.className)
        assertEquals(server.project("1")["chatId"], chat.getStringExtra("extra.chatId"))
        click(activity.window.decorView, "Редактировать")
        assertEquals("1", shadowOf(activity).nextStartedActivity.getStringExtra("extra.editProjectId"))
    }

    @Test
    fun deleteThroughTheDialogRemovesItOnTheServerAndCloses() {
        // The project is created through the repository, so it exists on the server. getOrThrow
        // and !! fail the test on an error or a null result.
        val id = runBlocking { repo.createProject(ProjectDraft(title = "Проект на удаление")).getOrThrow()!!.id }
        val activity = open(id)
        waitUntil { "Проект на удаление" in texts(activity.window.decorView) }
        // The dialog's confirm button has the same label, so the next click is scoped to the
        // dialog's window and not the screen's button.
        click(activity.window.decorView, "Удалить")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        waitUntil { "Проект будет удалён без возможности восстановления." in texts(dialog) }
        click(dialog, "Удалить")
        // The screen finishes only after the delete, and the server check follows that.
        waitUntil { activity.isFinishing }
        assertTrue(server.projects().none { it["id"] == id })
    }

    /**
     * Every controller opened in a test is kept so close() can take each one down.
     */
    private val opened = mutableListOf<ActivityController<ProjectDetailActivity>>()

    private fun open(id: String): Activity {
        val intent = Intent(context, ProjectDetailActivity::class.java).putExtra("extra.projectId", id)
        // setup() resumes the screen, and the controller is recorded before the activity is
        // returned.
        return Robolectric.buildActivity(ProjectDetailActivity::class.java, intent).setup().also { opened += it }.get()
    }

    /** Closes the screens and lets their last frame run: a frame left pending would stall the next test's. */
    @After
    fun close() {
        // The screens are taken down in lifecycle order before the looper is drained.
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
