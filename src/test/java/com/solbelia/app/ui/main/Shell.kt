/*
 * Helpers for Robolectric tests that start MainActivity, drive its paused main looper until a
 * condition holds, and read what the activity shows: the WebView's shadow and its "Mobile"
 * JavaScript interface, started intents and open AlertDialogs. The readers only look at current
 * state, so call waitFor after anything asynchronous before reading.
 */
package com.solbelia.app.ui.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.jsbridge.WebJsInterface
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Starting MainActivity and reading what it shows, for the web shell's tests. */
object Shell {
    /**
     * Polls up to 400 times. Each round advances the main looper 25 ms of virtual time, then
     * sleeps 25 ms of real time so background threads can post, which bounds the wait at about 10
     * s of each before the AssertionError names [what].
     */
    fun waitFor(what: String, check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * setup() runs create, start, resume and visible, so the returned activity already has its
     * binding and WebView.
     */
    fun start(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /**
     * The shadow is what exposes the registered JavaScript interfaces and the loaded URLs.
     */
    fun web(a: MainActivity) = shadowOf(a.getBinding().webView)

    /** The `Mobile` object as the page's scripts reach it. */
    fun mobile(a: MainActivity) = web(a).getJavascriptInterface("Mobile") as WebJsInterface

    /** The next activity started, past the system's permission dialogs. */
    /** A GET of the page as WebView hands it to the client. */
    fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf("Accept" to "*/*")
    }

    /**
     * Drains the queue of started activities and skips permission-request intents. It gives null
     * once the queue is empty, because generateSequence stops at the first null.
     */
    fun started(a: Activity): Intent? = generateSequence { shadowOf(a).nextStartedActivity }
        .firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }

    /** The shown dialog whose texts include [text]. */
    fun dialog(text: String): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && texts(it.window!!.decorView).any { t -> t.contains(text) } }

    /**
     * Collects every TextView text in the tree depth-first, in child order. Other leaf views add
     * nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
