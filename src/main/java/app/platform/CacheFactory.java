/*
 * Supplies an image cache on demand as a zero-argument Kotlin function. Kind 0 builds a memory
 * cache with sizePercent 0.25. Any other kind builds a disk cache in the app cache directory's
 * image_cache folder, with sizePercent 0.0 and a fixed byte limit.
 */
package app.platform;

import okio.Path;

import android.content.Context;

import com.solbelia.app.App;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheFactory extends Lambda implements Function0 {
    public final int kind;
    public final App app;

    public CacheFactory(App appContext, int kind) {
        // Arity 0 matches Function0; invoke takes no arguments and uses only the kind and app
        // stored here.
        super(0);
        this.kind = kind;
        app = appContext;
    }

    @Override
    public final Object invoke() {
        Context appContext = app;
        switch (kind) {
            case 0:
                memory.MemoryCacheBuilder cache = new memory.MemoryCacheBuilder(appContext);
                cache.sizePercent = 0.25;
                return cache.build();
            default:
                disk.DiskCacheBuilder diskCacheBuilder = new disk.DiskCacheBuilder();
                File directory = kotlin.io.FilesKt.resolve(appContext.getCacheDir(), "image_cache");
                diskCacheBuilder.directory = Path.get(directory);
                diskCacheBuilder.sizePercent = 0.0;
                // 64 MiB
                diskCacheBuilder.maxBytes = 67108864L;
                return diskCacheBuilder.build();
        }
    }
}
