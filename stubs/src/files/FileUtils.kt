// Adapter: the image cache folder under the app's cache dir, as Coil names it.
package files

import java.io.File

object FileUtils {
    @JvmStatic fun resolveCacheDir(cacheDir: File): File = cacheDir.resolve("image_cache")
}
