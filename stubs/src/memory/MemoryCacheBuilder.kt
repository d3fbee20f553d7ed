// Adapter: Coil's MemoryCache.Builder with its size share as a field.
package memory

import android.content.Context
import coil.memory.MemoryCache

class MemoryCacheBuilder(private val context: Context) {
    @JvmField var sizePercent: Double = 0.2

    fun build(): MemoryCache = MemoryCache.Builder(context).maxSizePercent(sizePercent).build()
}
