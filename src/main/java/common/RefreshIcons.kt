/*
 * Forwards to kotlin.lazy: computed once, on first access, synchronized.
 */
package common


/** Kotlin's lazy() under the name MainActivity uses. */
object RefreshIcons {
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> =
        kotlin.lazy(initializer)
}
