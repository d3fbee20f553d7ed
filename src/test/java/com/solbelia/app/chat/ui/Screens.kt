/*
 * Test helper that finds the Compose roots in every attached window, reads their text through
 * semantics and runs semantics actions directly instead of dispatching touches. waitUntil is the
 * polling core. node() builds on it, so the label-only click, longClick and type wait for their
 * target. The variants that take a View search one window only and do not wait.
 */
package com.solbelia.app.chat.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads and drives the Compose screens of every open window (activity, dialogs, sheets) through semantics. */
object Screens {
    /**
     * The condition is checked before each step. After 20 s of wall-clock time the check fails
     * with an IllegalStateException that carries state(), which by default is every text on
     * screen.
     */
    fun waitUntil(state: () -> String = { texts().toString() }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: " + state() }
            // idleFor advances the fake clock and runs due tasks and frames, while the real sleep
            // gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    fun waitFor(text: String) = waitUntil { text in texts() }

    /** Newest window first, so a dialog wins over the screen under it. */
    private fun roots(): List<ViewRootForTest> {
        // WindowManagerGlobal's private view list is read through reflection. It is in the order
        // windows were added, so reversing it puts the newest window first.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.reversed().flatMap { roots(it as View) }
    }

    /**
     * The search is depth-first and stops at a ViewRootForTest without looking inside it.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * This collects Text, EditableText and ContentDescription from the node and all its
     * descendants. A node "shows" a label when any descendant has it, and the match is on the
     * whole string, not a substring.
     */
    private fun SemanticsNode.strings(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList()) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            children.flatMap { it.strings() }

    /**
     * The unmerged tree keeps each text as its own entry.
     */
    fun texts(): List<String> = roots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.strings() }

    /** The texts of the one window under [view] (an activity's decor view or a dialog's). */
    fun texts(view: View): List<String> = roots(view).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.strings() }

    /** Clicks, in the window under [view], the innermost clickable node (merged tree) that shows [label]. */
    fun click(view: View, label: String) {
        // Children are searched before the node itself, so the innermost clickable match wins.
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { find(it) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && label in it.strings() }
        // firstNotNullOf throws NoSuchElementException at once if no matching node is found. It
        // does not wait.
        val node = roots(view).firstNotNullOf { find(it.semanticsOwner.rootSemanticsNode) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [text], in the window under [view], into the text field labelled [label]. */
    fun type(view: View, label: String, text: String) {
        // Unlike click, this checks the node before its children, so the outermost editable match
        // wins.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (SemanticsActions.SetText in node.config && label in node.strings()) node
            else node.children.firstNotNullOfOrNull { find(it) }
        val node = roots(view).firstNotNullOf { find(it.semanticsOwner.rootSemanticsNode) }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // The looper is advanced so the new text is recomposed before the next read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * The node is checked before its children, so the outermost match on the merged tree wins. The
     * search repeats through waitUntil until it finds a match or 20 s pass.
     */
    private fun node(label: String, has: (SemanticsNode) -> Boolean): SemanticsNode {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (has(node) && label in node.strings()) node else node.children.firstNotNullOfOrNull { find(it) }
        var found: SemanticsNode? = null
        // found is set inside the condition lambda so the match can be returned after polling
        // ends.
        waitUntil { found = roots().firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) }; found != null }
        return found!!
    }

    fun click(label: String) {
        node(label) { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun longClick(label: String) {
        node(label) { SemanticsActions.OnLongClick in it.config }.config[SemanticsActions.OnLongClick].action!!.invoke()
    }

    /** Types [text] into the field that shows [label] (its label, placeholder or current text). */
    fun type(label: String, text: String) {
        // Unlike the View-scoped type, this does not idle the looper afterwards.
        node(label) { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
