package com.solbelia.app.projects

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.solbelia.app.projects.ui.CreateProjectActivity
import com.solbelia.app.projects.ui.ProjectDetailActivity
import com.solbelia.app.projects.ui.ProjectListActivity
import com.solbelia.app.utils.NetworkMonitor

/**
 * Maps project deep links to native project screens.
 *
 * Handled routes:
 *   /projects, /projects/<numeric id>
 *   /a/new, /a/addnew   (create)
 *
 * Given a URL this returns the native [Intent] to open the matching screen, or null when the URL
 * is not a project route or should not be handled in-app.
 */
object ProjectRoute {

    /**
     * Exact host match: other subdomains, and relative URLs with no host, return null.
     */
    private val HOSTS = setOf("projects.example", "www.projects.example")

    private val LIST_RE = Regex("^/projects/?$")
    private val DETAIL_RE = Regex("^/projects/([^/]+)/?$")
    private val CREATE_RE = Regex("^/a/(new|addnew)/?$")
    private val NUMERIC_ID = Regex("^\\d+$")

    /** Native intent for a project-route URL, or null if the URL should not be handled in-app. */
    fun intentFor(context: Context, url: String?): Intent? {
        if (url.isNullOrBlank()) return null
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return null

        // Only known hosts are native routes.
        if (uri.host !in HOSTS) return null

        // Query and fragment are ignored. A trailing slash is accepted on every route, so
        // "/projects/42/" opens detail 42.
        val path = uri.path ?: return null

        if (LIST_RE.matches(path)) {
            return ProjectListActivity.intent(context)
        }
        if (CREATE_RE.matches(path)) {
            // Online the URL is left unhandled; offline the native create screen is opened.
            return if (NetworkMonitor(context).currentlyOnline()) null
            else CreateProjectActivity.intent(context)
        }

        val detail = DETAIL_RE.matchEntire(path) ?: return null
        val param = detail.groupValues[1]
        // For example "/projects/abc" returns null, while "/projects/42" passes "42" as a string.
        if (!NUMERIC_ID.matches(param)) return null // non-numeric ids are not native routes
        return ProjectDetailActivity.intent(context, param)
    }
}
