package common

import util.BindingLazy

/** Kotlin's lazy() (as util.BindingLazy) under the name MainActivity uses. */
object RefreshIcons {
    @JvmStatic
    fun <T> lazy(initializer: () -> T): BindingLazy<T> =
        object : BindingLazy<T>, Lazy<T> by kotlin.lazy(initializer) {}
}
