// Adapter: Coil's image-loader options (internal to Coil, so not reachable by their own name).
package settings

import coil.decode.ExifOrientationPolicy

class LoaderSettings(
    val addLastModifiedToFileCacheKey: Boolean,
    val networkObserverEnabled: Boolean,
    val respectCacheHeaders: Boolean,
    val bitmapFactoryMaxParallelism: Int,
    val bitmapFactoryExifOrientationPolicy: ExifOrientationPolicy,
)
