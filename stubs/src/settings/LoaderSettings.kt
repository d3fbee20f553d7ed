// Adapter: Coil's image-loader options (addLastModifiedToFileCacheKey, networkObserverEnabled,
// respectCacheHeaders, bitmapFactoryMaxParallelism, bitmapFactoryExifOrientationPolicy).
package settings

import coil.decode.ExifOrientationPolicy

class LoaderSettings(
    val diskCacheEnabled: Boolean,
    val memoryCacheEnabled: Boolean,
    val respectCacheHeaders: Boolean,
    val maxParallel: Int,
    val syncConfig: ExifOrientationPolicy,
)
