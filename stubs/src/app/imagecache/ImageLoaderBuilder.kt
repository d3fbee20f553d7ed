// Adapter: Coil's ImageLoader.Builder, with its default request options and loader options as
// fields that the app reads and replaces. build() hands every value on to the real coil.ImageLoader.Builder.
package app.imagecache

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.DefaultRequestOptions
import settings.LoaderSettings

class ImageLoaderBuilder(private val context: Context) {
    /** Coil's default request options. */
    var options = DefaultRequestOptions()

    /** Coil's loader options: (addLastModifiedToFileCacheKey, networkObserverEnabled, respectCacheHeaders, bitmapFactoryMaxParallelism, exif policy). */
    var settings = LoaderSettings(true, true, true, 4, coil.decode.ExifOrientationPolicy.RESPECT_PERFORMANCE)

    /** The memory cache, made when first used. */
    var memoryCache: Lazy<Any?>? = null

    /** The disk cache, made when first used. */
    var diskCache: Lazy<Any?>? = null

    fun build(): ImageLoader {
        val o = options
        val s = settings
        val builder = ImageLoader.Builder(context)
            .interceptorDispatcher(o.interceptorDispatcher)
            .fetcherDispatcher(o.fetcherDispatcher)
            .decoderDispatcher(o.decoderDispatcher)
            .transformationDispatcher(o.transformationDispatcher)
            .transitionFactory(o.transitionFactory)
            .precision(o.precision)
            .bitmapConfig(o.bitmapConfig)
            .allowHardware(o.allowHardware)
            .allowRgb565(o.allowRgb565)
            .placeholder(o.placeholder)
            .error(o.error)
            .fallback(o.fallback)
            .memoryCachePolicy(o.memoryCachePolicy)
            .diskCachePolicy(o.diskCachePolicy)
            .networkCachePolicy(o.networkCachePolicy)
            .addLastModifiedToFileCacheKey(s.addLastModifiedToFileCacheKey)
            .networkObserverEnabled(s.networkObserverEnabled)
            .respectCacheHeaders(s.respectCacheHeaders)
            .bitmapFactoryMaxParallelism(s.bitmapFactoryMaxParallelism)
            .bitmapFactoryExifOrientationPolicy(s.bitmapFactoryExifOrientationPolicy)
        // A null memoryCache or diskCache leaves Coil's own default cache, while a set Lazy whose
        // value is null turns that cache off.
        memoryCache?.let { slot -> builder.memoryCache { slot.value as MemoryCache? } }
        diskCache?.let { slot -> builder.diskCache { slot.value as DiskCache? } }
        return builder.build()
    }
}
