// Adapter: Coil's ImageLoader.Builder under the shortened name the app uses, with its option
// holders as fields. build() hands every value on to the real coil.ImageLoader.Builder.
package app.imagecache

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.DefaultRequestOptions
import options.ImageOptions
import settings.LoaderSettings

class RetrofitBuilder(private val context: Context) {
    private val defaults = DefaultRequestOptions()

    /** Coil's default request options, in their constructor order. */
    var options = ImageOptions(
        defaults.interceptorDispatcher, defaults.fetcherDispatcher, defaults.decoderDispatcher,
        defaults.transformationDispatcher, defaults.transitionFactory, defaults.precision,
        defaults.bitmapConfig, defaults.allowHardware, defaults.allowRgb565, defaults.placeholder,
        defaults.error, defaults.fallback, defaults.memoryCachePolicy, defaults.diskCachePolicy,
        defaults.networkCachePolicy,
    )

    /** Coil's loader options: (addLastModifiedToFileCacheKey, networkObserverEnabled, respectCacheHeaders, bitmapFactoryMaxParallelism, exif policy). */
    var settings = LoaderSettings(true, true, true, 4, coil.decode.ExifOrientationPolicy.RESPECT_PERFORMANCE)

    /** The first lazy slot of Coil's builder: the memory cache. */
    var diskCacheProvider: Lazy<Any?>? = null

    /** The second lazy slot of Coil's builder: the disk cache. */
    var memoryCacheProvider: Lazy<Any?>? = null

    fun build(): ImageLoader {
        val o = options
        val s = settings
        val builder = ImageLoader.Builder(context)
            .interceptorDispatcher(o.diskCache)
            .fetcherDispatcher(o.networkFetcher)
            .decoderDispatcher(o.fileFetcher)
            .transformationDispatcher(o.contentFetcher)
            .transitionFactory(o.memoryCache)
            .precision(o.decoder)
            .bitmapConfig(o.bitmapConfig)
            .allowHardware(o.allowHardware)
            .allowRgb565(o.allowRgb565)
            .placeholder(o.placeholder)
            .error(o.error)
            .fallback(o.fallback)
            .memoryCachePolicy(o.preloader)
            .diskCachePolicy(o.transformation)
            .networkCachePolicy(o.transitionFactory)
            .addLastModifiedToFileCacheKey(s.diskCacheEnabled)
            .networkObserverEnabled(s.memoryCacheEnabled)
            .respectCacheHeaders(s.respectCacheHeaders)
            .bitmapFactoryMaxParallelism(s.maxParallel)
            .bitmapFactoryExifOrientationPolicy(s.syncConfig)
        diskCacheProvider?.let { slot -> builder.memoryCache { slot.value as MemoryCache? } }
        memoryCacheProvider?.let { slot -> builder.diskCache { slot.value as DiskCache? } }
        return builder.build()
    }
}
