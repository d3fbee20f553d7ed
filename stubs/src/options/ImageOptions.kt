// Adapter: Coil's DefaultRequestOptions (constructor order kept) under the names the app reads.
package options

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import coil.request.CachePolicy
import coil.size.Precision
import coil.transition.Transition
import kotlinx.coroutines.CoroutineDispatcher

class ImageOptions(
    val diskCache: CoroutineDispatcher,
    val networkFetcher: CoroutineDispatcher,
    val fileFetcher: CoroutineDispatcher,
    val contentFetcher: CoroutineDispatcher,
    val memoryCache: Transition.Factory,
    val decoder: Precision,
    val bitmapConfig: Bitmap.Config,
    val allowHardware: Boolean,
    val allowRgb565: Boolean,
    val placeholder: Drawable?,
    val error: Drawable?,
    val fallback: Drawable?,
    val preloader: CachePolicy,
    val transformation: CachePolicy,
    val transitionFactory: CachePolicy,
)
