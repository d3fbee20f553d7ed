/*
 * Adds nothing to A3.r_2: the constructor passes context, kind and the online callback through
 * unchanged.
 */
package common;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** The web cache interceptor ({@code A3.r_2}) under the name MainActivity uses. */
public class WebCacheInterceptor extends A3.r_2 {
    public WebCacheInterceptor(Context context, int kind, Function0<?> online) {
        super(context, kind, online);
    }
}
