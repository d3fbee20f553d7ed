package G7;

import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;

/**
 * OkHttp 4 {@code CacheControl} under its shortened name, made with the private constructor's
 * arguments; the request directives among them go to {@code CacheControl.Builder}.
 */
public final class i_2 {
    public final CacheControl real;

    public i_2(boolean noCache, boolean noStore, int maxAgeSeconds, int sMaxAgeSeconds, boolean isPrivate,
               boolean isPublic, boolean mustRevalidate, int maxStaleSeconds, int minFreshSeconds,
               boolean onlyIfCached, boolean noTransform, boolean immutable, String headerValue) {
        // sMaxAge, private, public, mustRevalidate and headerValue are ignored, unlike OkHttp's
        // constructor, which keeps every argument.
        CacheControl.Builder builder = new CacheControl.Builder();
        if (noCache) builder.noCache();
        if (noStore) builder.noStore();
        if (maxAgeSeconds != -1) builder.maxAge(maxAgeSeconds, TimeUnit.SECONDS);
        if (maxStaleSeconds != -1) builder.maxStale(maxStaleSeconds, TimeUnit.SECONDS);
        if (minFreshSeconds != -1) builder.minFresh(minFreshSeconds, TimeUnit.SECONDS);
        if (onlyIfCached) builder.onlyIfCached();
        if (noTransform) builder.noTransform();
        if (immutable) builder.immutable();
        real = builder.build();
    }
}
