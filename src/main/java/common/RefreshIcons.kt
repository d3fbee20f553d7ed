package common

import android.content.Context
import android.content.Intent
import com.solbelia.app.projects.ProjectRoute
import util.BindingLazy

/** A class R8 merged: Kotlin's lazy() (as util.BindingLazy) and the app's ProjectRoute.intentFor. */
object RefreshIcons {
    @JvmStatic
    fun <T> lazy(initializer: () -> T): BindingLazy<T> =
        object : BindingLazy<T>, Lazy<T> by kotlin.lazy(initializer) {}

    @JvmStatic
    fun projectIntentFromUrl(context: Context, url: String?): Intent? = ProjectRoute.intentFor(context, url)
}
