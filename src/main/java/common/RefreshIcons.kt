package common

import android.content.Context
import android.content.Intent
import com.solbelia.app.projects.ProjectRoute

/** A class R8 merged: Kotlin's lazy() and the app's ProjectRoute.intentFor. */
object RefreshIcons {
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> =
        kotlin.lazy(initializer)

    @JvmStatic
    fun projectIntentFromUrl(context: Context, url: String?): Intent? = ProjectRoute.intentFor(context, url)
}
