// Adapter: Kotlin's lazy() for Java-built initializers.
package lazyinit

object RefreshIcons {
    @JvmStatic fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
