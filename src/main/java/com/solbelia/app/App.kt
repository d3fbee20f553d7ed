/*
 * Sets up process-wide services when the application starts: notification channels on API 26 and
 * later, a push topic subscription, a network monitor observed in a background coroutine, a
 * process lifecycle observer and the bootstrap step. The same object acts as Coil's
 * ImageLoaderFactory, so newImageLoader builds the shared image loader from ImageLoaderBuilder's
 * defaults plus a crossfade and the app's caches. The companion holds the monitor created in
 * onCreate and a helper that sends stored drafts and reports the count with a toast.
 */
package com.solbelia.app

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import bootstrap.Bootstrap
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import drafts.DraftSender
import coil.ImageLoader
import coil.ImageLoaderFactory as ImageLoaderProvider
import app.imagecache.ImageLoaderBuilder
import coil.transition.CrossfadeTransition
import com.solbelia.app.utils.NetworkMonitor
import coil.request.DefaultRequestOptions
import app.platform.CacheFactory
import app.platform.AppStartObserver
import platform.NetworkObserverTask
import app.platform.PlatformHelpers
import app.platform.TopicSubscriptionListener
import kotlinx.coroutines.CoroutineScope
import settings.LoaderSettings
import toast.ToastRunnable
import com.solbelia.app.chat.ui.ColorSchemeStore

open class App() : Application(), ImageLoaderProvider {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope and its other
     * children, and the work runs on Dispatchers.Default.
     */
    @JvmField internal val scope: CoroutineScope =
            CoroutineScope(
                    ((SupervisorJob() +
                                    Dispatchers.Default)))

    override fun onCreate() {
        super.onCreate()

        // Notification channels exist only from API 26, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Each channel is created only when the lookup returns null, so later launches leave
            // an existing channel as it is.
            if (PlatformHelpers.getLocationChannel(mgr) == null) {
                val channel = PlatformHelpers.createLocationChannel()
                PlatformHelpers.silenceChannel(channel)
                mgr.createNotificationChannel(channel)
            }

            if (PlatformHelpers.getDefaultChannel(mgr) == null) {
                val name = getString(R.string.channel_default_name)
                mgr.createNotificationChannel(PlatformHelpers.createDefaultChannel(name))
            }
        }

        ColorSchemeStore.get(this)

        val instance: FirebaseMessaging = FirebaseMessaging.getInstance()
        instance.subscribeToTopic("all_users").addOnCompleteListener(TopicSubscriptionListener())

        val monitor: NetworkMonitor = NetworkMonitor.create(this)
        // Stored in the companion before the observer coroutine starts. Because it is lateinit,
        // reading networkMonitor before onCreate reaches this line throws.
        networkMonitor = monitor
        // The observer task runs in scope, so it keeps going after onCreate returns.
        scope.launch(block = NetworkObserverTask(monitor, this, null))

        // ProcessLifecycleOwner reports the app as a whole moving to the foreground and
        // background, not single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppStartObserver(this))

        Bootstrap.install(this)
    }

    /**
     * Coil calls this when its shared loader is first needed. The builder's default options and
     * settings are read field by field and rebuilt, because each object is replaced whole rather
     * than edited.
     */
    override fun newImageLoader(): ImageLoader {
        val builder: ImageLoaderBuilder = ImageLoaderBuilder(this)
        // Crossfades for 100 ms from the placeholder to the loaded image.
        val transitionFactory: CrossfadeTransition.Factory =
                CrossfadeTransition.Factory(100)

        val interceptorDispatcher = builder.options.interceptorDispatcher
        val diskCachePolicy = builder.options.diskCachePolicy
        val networkCachePolicy = builder.options.networkCachePolicy
        val fetcherDispatcher = builder.options.fetcherDispatcher
        val decoderDispatcher = builder.options.decoderDispatcher
        val transformationDispatcher = builder.options.transformationDispatcher
        val precision = builder.options.precision
        val bitmapConfig = builder.options.bitmapConfig
        val allowHardware = builder.options.allowHardware
        val allowRgb565 = builder.options.allowRgb565
        val placeholder = builder.options.placeholder
        val error = builder.options.error
        val fallback = builder.options.fallback
        val memoryCachePolicy = builder.options.memoryCachePolicy

        // Every option is copied unchanged except the transition factory, which is replaced by transitionFactory.
        // DefaultRequestOptions takes diskCachePolicy and networkCachePolicy last, unlike the read order above,
        // so the argument order must follow the constructor.
        builder.options =
                DefaultRequestOptions(
                        interceptorDispatcher,
                        fetcherDispatcher,
                        decoderDispatcher,
                        transformationDispatcher,
                        transitionFactory,
                        precision,
                        bitmapConfig,
                        allowHardware,
                        allowRgb565,
                        placeholder,
                        error,
                        fallback,
                        memoryCachePolicy,
                        diskCachePolicy,
                        networkCachePolicy
                )

        // CacheFactory kind 0 backs the memory cache and kind 1 the disk cache.
        builder.memoryCache =
                lazy(CacheFactory(this, 0))
        // Like the memory cache, the disk cache is wrapped in lazy, so it is built only when the
        // loader first uses it.
        builder.diskCache =
                lazy(CacheFactory(this, 1))

        val settings: LoaderSettings = builder.settings
        val addLastModifiedToFileCacheKey = settings.addLastModifiedToFileCacheKey
        val networkObserverEnabled = settings.networkObserverEnabled
        val bitmapFactoryMaxParallelism = settings.bitmapFactoryMaxParallelism
        val bitmapFactoryExifOrientationPolicy = settings.bitmapFactoryExifOrientationPolicy

        // The settings are copied unchanged except that respectCacheHeaders is passed as false.
        builder.settings =
                LoaderSettings(
                        addLastModifiedToFileCacheKey,
                        networkObserverEnabled,
                        false,
                        bitmapFactoryMaxParallelism,
                        bitmapFactoryExifOrientationPolicy
                )

        return builder.build()
    }

    companion object {
        lateinit var networkMonitor: NetworkMonitor

        @JvmStatic
        suspend fun notifyDraftsSent(app: App) {
            val sent = DraftSender.sendDrafts(app)
            if (sent > 0) {
                val message =
                        if (sent == 1) "Черновик проекта отправлен"
                        else "Отправлено черновиков: $sent"
                // The toast is posted to the main looper because this suspend function may be
                // running on a background thread.
                Handler(Looper.getMainLooper()).post(ToastRunnable(app, 1, message))
            }
        }
    }
}
