/*
 * Robolectric tests of the project repository against the shared test server, signed in as user 2.
 * They cover syncing into the Room cache, creating projects online and offline, deleting, long
 * polling, and applying poll events. They also check that the singleton holds no screen context,
 * and that the ProjectRepository taking a ProjectForm flushes its outbox with members and
 * attachments. The server keeps what earlier tests created, so rows are picked by title and never
 * by count.
 */
package app.projects

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import app.projects.repository.ProjectDraft
import app.projects.repository.ProjectRepository
import com.solbelia.app.chat.data.ChatRepository
import com.solbelia.app.chat.data.FakeAndroidKeyStore
import com.solbelia.app.chat.data.TokenPayload
import com.solbelia.app.chat.data.TokenStore
import com.solbelia.app.projects.data.ProjectForm
import com.solbelia.app.projects.data.dto.ProjectPollEventDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.TestServer
import java.io.File
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProjectRepositoryTest {

    /**
     * These are getters, not stored values, so each access reads the current test's application
     * and reaches the repository singleton and its DAO through it.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val repo get() = ProjectRepository.getInstance(context)
    private val dao get() = repo.database.projectDao()

    @Before
    fun signIn() {
        // The server restarts first because offline tests stop it, and the token saved below is
        // taken from the running server for USER.
        server.restart()
        // The keystore must be installed before save, because TokenStore asks the AndroidKeyStore
        // provider for its keys and the JVM has none until the fake is registered.
        FakeAndroidKeyStore.install()
        TokenStore.get(context).save(TokenPayload(USER, server.tokenOf(USER), "unused", 4102444800))
    }

    @Test
    fun syncAllFillsTheDatabase() = runBlocking<Unit> {
        // The count that syncAll reports must equal the number of projects the server holds, so a
        // single call takes all of them in.
        assertEquals(server.projects().size, repo.syncAll(30, null).getOrThrow())
        // single fails if the seeded title is missing or appears twice in the cache.
        val seeded = dao.getAllOnce().single { it.title == "Монтаж вентиляции" }
        // Geofencing reads the coordinates from the cache.
        assertEquals(55.7575, seeded.lat!!, 1e-9)
        assertEquals(37.6130, seeded.lng!!, 1e-9)
    }

    @Test
    fun createOnlineReachesTheServer() = runBlocking<Unit> {
        // The result is nullable; the !! requires an online create to return the stored project.
        val created = repo.createProject(ProjectDraft(title = "Online project", address = "Main St 1")).getOrThrow()!!
        assertEquals("Online project", server.project(created.id)["title"])
        // A project the server accepted is marked sent and is left out of the outbox query.
        assertEquals("sent", dao.getById(created.id)!!.sendState)
        assertTrue(dao.getOutbox().none { it.title == "Online project" })
    }

    @Test
    fun createOfflineStaysInOutboxUntilFlushed() = runBlocking<Unit> {
        server.stop()
        // With the server stopped the create fails, yet the draft must stay queued locally and
        // must not reach the server.
        assertTrue(repo.createProject(ProjectDraft(title = "Offline project")).isFailure)
        val queued = dao.getOutbox().single { it.title == "Offline project" }
        assertNotEquals("sent", queued.sendState)
        assertTrue(server.projects().none { it["title"] == "Offline project" })

        server.restart()
        // flushOutbox returns how many queued projects it sent; here that is exactly one.
        assertEquals(1, repo.flushOutbox())
        assertTrue(dao.getOutbox().none { it.title == "Offline project" })
        val sent = server.projects().single { it["title"] == "Offline project" }
        // The local row is found under the id the server reports and is now marked sent.
        assertEquals("sent", dao.getById(sent["id"] as String)!!.sendState)
    }

    @Test
    fun deleteRemovesOnServerAndLocally() = runBlocking<Unit> {
        val created = repo.createProject(ProjectDraft(title = "To delete")).getOrThrow()!!
        // The assertions below require the delete to remove the project in both places.
        repo.deleteProject(created.id).getOrThrow()
        assertNull(dao.getById(created.id))
        assertTrue(server.projects().none { it["id"] == created.id })
    }

    @Test
    fun longPollAppliesAnotherUsersStatusChange() = runBlocking<Unit> {
        repo.syncAll(30, null).getOrThrow()
        val seeded = server.projects().single { it["title"] == "Монтаж вентиляции" }["id"] as String
        // The first poll, with no cursor, returns the starting cursor. The second runs on IO
        // alongside the patch and should pick the change up.
        val cursor = repo.pollOnce(0, null).getOrThrow()
        val poll = async(Dispatchers.IO) { repo.pollOnce(10, cursor) }
        // A member of the project changes its status meanwhile.
        val patch = Request.Builder()
            .url("${server.url()}wp-json/app/v1/projects/$seeded")
            .header("Authorization", "Bearer ${server.tokenOf(3)}")
            .patch("{\"status\":\"in_progress\"}".toRequestBody("application/json".toMediaType()))
            .build()
        // The patch goes straight to the REST endpoint as user 3, past the repository, so only the
        // poll can carry the change into the cache.
        OkHttpClient().newCall(patch).execute().use { assertTrue(it.isSuccessful) }
        // The cursor must advance and the cached row must show the new status.
        assertNotEquals(cursor, poll.await().getOrThrow())
        assertEquals("in_progress", dao.getById(seeded)!!.status)
    }

    @Test
    fun pollEventsPatchOnlyTheStatusAndDeleteInAnyCase() = runBlocking<Unit> {
        repo.syncAll(30, null).getOrThrow()
        val seeded = server.projects().single { it["title"] == "Монтаж вентиляции" }["id"] as String
        // A status_changed event replaces only the status; the title assertion shows the rest of
        // the row is kept.
        repo.applyEvents(listOf(ProjectPollEventDto("status_changed", projectId = seeded, newStatus = "done")))
        assertEquals("done", dao.getById(seeded)!!.status)
        assertEquals("Монтаж вентиляции", dao.getById(seeded)!!.title)
        // An upper-case DELETE type still removes the cached row.
        repo.applyEvents(listOf(ProjectPollEventDto("DELETE", projectId = seeded)))
        assertNull(dao.getById(seeded))
    }

    @Test
    fun theSingletonKeepsNoScreenContext() {
        // Reflection clears the private static instance, so getInstance below builds a new
        // repository from the wrapper.
        ProjectRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The wrapper is held only weakly here. If the singleton kept it, get() would stay
        // non-null after the collection.
        val screen = WeakReference<Context>(ContextWrapper(context))
        ProjectRepository.getInstance(screen.get()!!)
        System.gc()
        assertNull(screen.get())
    }

    @Test
    fun cleanRepositoryFlushSendsTheFormsMembersAndUploadedFiles() = runBlocking<Unit> {
        // This repository class is constructed directly, not fetched through a singleton.
        val clean = com.solbelia.app.projects.data.ProjectRepository(context)
        val file = File(context.cacheDir, "act.txt").apply { writeText("act") }
        // The attachment is uploaded while the server is up; its id must survive the failed create
        // and the later flush.
        val uploaded = ChatRepository(context).uploadAttachment(Uri.fromFile(file)).getOrThrow().id
        server.stop()
        // ProjectForm takes positional nulls for the fields this test leaves empty; the member and
        // attachment lists are named.
        assertTrue(clean.createProject(ProjectForm("Offline with member", null, null, null, null, null, null, null, null,
            null, null, memberIds = listOf(3), uploadedAttachmentIds = listOf(uploaded))).isFailure)
        server.restart()
        assertEquals(1, clean.flushOutbox())
        val sent = server.projects().single { it["title"] == "Offline with member" }
        // The server returns members as maps holding userId. The JSON number is converted with
        // toInt before comparing.
        assertEquals(listOf(3), (sent["members"] as List<*>).map { ((it as Map<*, *>)["userId"] as Number).toInt() })
        assertEquals(listOf(uploaded), (sent["attachments"] as List<*>).map { (it as Map<*, *>)["id"] })
    }

    companion object {
        /**
         * The user every test signs in as in signIn.
         */
        private const val USER = 2
        private val server get() = TestServer.get()
    }
}
