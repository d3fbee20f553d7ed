// Adapter: Coil's DiskCache.Builder with its settings as fields.
package disk

import coil.disk.DiskCache
import okio.Path

class DiskCacheBuilder {
    @JvmField var directory: Path? = null
    @JvmField var sizePercent: Double = 0.02
    @JvmField var maxBytes: Long = 250L * 1024 * 1024

    fun build(): DiskCache {
        val builder = DiskCache.Builder().directory(directory!!).maxSizePercent(sizePercent)
        // A zero share leaves the fixed size.
        return if (sizePercent == 0.0) builder.maxSizeBytes(maxBytes).build() else builder.maximumMaxSizeBytes(maxBytes).build()
    }
}
