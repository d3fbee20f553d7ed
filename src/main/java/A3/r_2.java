/*
 * Keeps the Context in r and the online check in s for the class's readers. F splits a
 * Content-Type header at semicolons into a MIME type and a charset.
 */
package A3;

import android.content.Context;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * The web cache interceptor that MainWebViewClient reads as {@code activity.webCacheInterceptor}:
 * the context for the app's cached HTTP client ({@code r}) and the online flag ({@code s}, a
 * {@code Function0<Boolean>}); MainWebViewClient runs the interception itself.
 */
public class r_2 {
    public final Context r;
    public final Function0<?> s;

    /** kind: the number R8 gave this class among the classes it merged; nothing reads it. */
    public r_2(Context context, int kind, Function0<?> online) {
        this.r = context;
        this.s = online;
    }

    /** A Content-Type value split into the MIME type and the charset (null when none is named). */
    public static Z6.i_2 F(String contentType) {
        // Example: text/html; Charset="utf-8" splits into text/html and one parameter, which
        // yields text/html with charset utf-8.
        String[] parts = contentType.split(";");
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String parameter = parts[i].trim();
            // The prefix test ignores case but needs charset= with no space before the equals
            // sign; if several charset parameters appear, the last one wins.
            if (parameter.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                charset = parameter.substring("charset=".length()).replace("\"", "").trim();
            }
        }
        return new Z6.i_2(parts[0].trim(), charset);
    }
}
