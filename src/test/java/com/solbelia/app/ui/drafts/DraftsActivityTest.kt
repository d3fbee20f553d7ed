/*
 * Starts DraftsActivity over a draft database that is filled directly through the DAO and checks
 * what the RecyclerView shows, and what publish and delete do to the server and the database.
 * Every table is wiped before each test because the database instance outlives the test.
 * Background work is awaited with waitFor, which alternates idling the main looper with short real
 * sleeps. start() keeps the activity in a field so emptyState() can read the same screen later.
 */
package com.solbelia.app.ui.drafts

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.solbelia.app.R
import com.solbelia.app.data.db.DraftDatabase
import com.solbelia.app.data.db.DraftProject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.TestServer
import java.time.Duration

/** The drafts screen started over a database that holds drafts. */
@RunWith(RobolectricTestRunner::class)
class DraftsActivityTest {
    /**
     * Obtained when the test object is created, so the server is running before any draft is
     * published.
     */
    private val server = TestServer.get()
    private val dao = DraftDatabase.getInstance(RuntimeEnvironment.getApplication()).draftDao()

    @Before
    fun clear() {
        // Clears on Dispatchers.IO because the database is a shared singleton that keeps rows from
        // earlier tests.
        runBlocking(Dispatchers.IO) { DraftDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }
    }

    /**
     * Returns the new row id, which the publish test uses to read the draft back.
     */
    private fun insert(draft: DraftProject): Long = runBlocking { dao.insert(draft) }

    /**
     * Polls up to 200 times: each round advances the main looper by 25 ms of virtual time and then
     * sleeps 25 ms of real time, so it gives up after about 5 seconds of real sleep and reports
     * what it was waiting for.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    private lateinit var activity: DraftsActivity

    /**
     * Waits until the RecyclerView has laid out exactly rows children, since the drafts load
     * asynchronously.
     */
    private fun start(rows: Int): RecyclerView {
        activity = Robolectric.buildActivity(DraftsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_drafts)!!
        waitFor("$rows rows") { list.childCount == rows }
        return list
    }

    /**
     * The view with the given id inside the list's i-th visible child; it fails if that view is
     * missing.
     */
    private fun row(list: RecyclerView, i: Int, id: Int): TextView = list.getChildAt(i).findViewById<TextView>(id)!!

    private fun emptyState(): View = activity.findViewById<View>(R.id.empty_state)!!

    @Test
    fun list_showsStoredDrafts() {
        insert(DraftProject(projectTitle = "Старый", projectObjectType = "Склад", createdAt = 1_000L))
        insert(DraftProject(projectTitle = "Новый", projectAddress = "ул. Ленина, 1", createdAt = 2_000L))
        // Three drafts are stored but start(2) expects two rows: the published draft is not
        // listed, and the newer createdAt comes first.
        insert(DraftProject(projectTitle = "Отправлен", status = DraftProject.STATUS_PUBLISHED))
        val list = start(2)
        assertEquals("Новый", row(list, 0, R.id.text_title).text.toString())
        // The details line shows whichever of address or object type the draft has.
        assertEquals("ул. Ленина, 1", row(list, 0, R.id.text_details).text.toString())
        assertEquals("Старый", row(list, 1, R.id.text_title).text.toString())
        assertEquals("Склад", row(list, 1, R.id.text_details).text.toString())
        assertEquals(View.GONE, emptyState().visibility)
    }

    @Test
    fun publish_online_serverGetsProject_draftPublished() {
        val id = insert(DraftProject(projectTitle = "Кровля склада", projectInitiate = "ООО Ромашка",
                projectContact = "Олег", projectPhone = "+79990001122", projectObjectType = "Склад",
                serviceSelect = "Ремонт", projectContent = "Заменить кровлю", projectAddress = "ул. Мира, 5",
                projectDate = "2025-06-01"))
        val list = start(1)
        list.getChildAt(0).findViewById<View>(R.id.btn_publish)!!.performClick()
        // Reads the draft's status from the database on every poll until the publish is recorded.
        waitFor("published") { runBlocking { dao.getDraftById(id)!!.status } == DraftProject.STATUS_PUBLISHED }
        val p = server.projects().first { it["title"] == "Кровля склада" }
        // Each draft field must arrive under its server field, paired in order: company, contact
        // name, phone, object type, service type, description, address and start date.
        assertEquals(listOf("ООО Ромашка", "Олег", "+79990001122", "Склад", "Ремонт", "Заменить кровлю", "ул. Мира, 5", "2025-06-01"),
                listOf("company", "contactName", "contactPhone", "objectType", "serviceType", "description", "address", "startDate").map { p[it] })
        // After publishing, a toast confirms it and the list empties, because published drafts are
        // not listed.
        waitFor("toast and empty list") { ShadowToast.getTextOfLatestToast() == "Проект опубликован" && list.adapter!!.itemCount == 0 }
    }

    @Test
    fun delete_confirmed_rowGone() {
        insert(DraftProject(projectTitle = "Лишний"))
        val list = start(1)
        list.getChildAt(0).findViewById<View>(R.id.btn_delete)!!.performClick()
        // Delete opens a confirmation AlertDialog first; its positive button carries the label
        // checked below.
        val delete = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Удалить", delete.text.toString())
        delete.performClick()
        // Both the list and the database must be empty, so the row is actually deleted and not
        // just hidden.
        waitFor("row gone") { list.adapter!!.itemCount == 0 && runBlocking { dao.getDraftCount() } == 0 }
        assertTrue(emptyState().isShown)
    }
}
