// Adapter: okio's path separator.
package filesystem

object PathConstants {
    @JvmField val separator: String = okio.Path.DIRECTORY_SEPARATOR
}
