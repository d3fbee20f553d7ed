/*
 * Routes the main WebView's page loads. It tracks loading state on the activity, installs a
 * keyboard helper script after each page, turns load errors into a retry dialog or an offline
 * page, and decides where each clicked link opens. GET requests to the site's host are fetched
 * through the app's HTTP client. The cache policy depends on the activity's online flag, read
 * through the interceptor's ActivityProvider, so cached copies can be served offline.
 * webCacheInterceptor must be assigned before the first request arrives.
 */
package app.jsbridge;

import A3.f_2;
import A3.r_2;

import B.v_2;

import G7.D_2;
import G7.J_2;
import G7.M;
import G7.u_2;

import http.HttpClientProvider;

import i.b_2;

import u0.d_2;

import ui.permission.PermissionDialogClickListener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.solbelia.app.ui.main.MainActivity;
import com.solbelia.app.utils.OfflineCacheConfig;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import m7.k;

import u7.n_2;

public final class MainWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public MainWebViewClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Cookies are flushed to persistent storage after every page, so the session survives if
        // the process ends before the next automatic sync.
        CookieManager.getInstance().flush();
        MainActivity mainActivity = this.activity;
        // Marks loading as finished; onPageStarted and onReceivedError make the matching calls
        // with true and false.
        MainActivity.logLoadingState(mainActivity, false);
        // The injected script installs itself once per document, guarded by the __mobileKbdShim
        // flag. It reacts to focus on an input, textarea or editable element, or to a viewport
        // shrink of more than 50 px (800 to 700 qualifies, 800 to 760 does not). After 250 ms it
        // centers the focused element and scrolls to the bottom any scrollable element already
        // within 120 px of it.
        if (webView != null) {
            // Keeps focused inputs and scrolled-to-bottom lists visible when the soft keyboard opens
            webView.evaluateJavascript("(function(){\n  if (window.__mobileKbdShim) return;\n  window.__mobileKbdShim = true;\n  var lastVVH = window.visualViewport ? window.visualViewport.height : window.innerHeight;\n  function findScrollables(){\n    var out=[], all=document.querySelectorAll('*');\n    for (var i=0;i<all.length;i++){\n      var el=all[i], s=getComputedStyle(el);\n      if ((s.overflowY==='auto'||s.overflowY==='scroll') && el.scrollHeight>el.clientHeight) out.push(el);\n    }\n    return out;\n  }\n  function onKbdShow(){\n    setTimeout(function(){\n      var ae=document.activeElement;\n      if (ae && (ae.tagName==='INPUT'||ae.tagName==='TEXTAREA'||ae.isContentEditable)) {\n        try { ae.scrollIntoView({block:'center', behavior:'smooth'}); } catch(e){}\n      }\n      var sc=findScrollables();\n      for (var i=0;i<sc.length;i++){\n        var el=sc[i];\n        if (el.scrollTop + el.clientHeight + 120 >= el.scrollHeight) {\n          el.scrollTop = el.scrollHeight;\n        }\n      }\n    }, 250);\n  }\n  document.addEventListener('focusin', function(e){\n    var t=e.target;\n    if (t && (t.tagName==='INPUT'||t.tagName==='TEXTAREA'||t.isContentEditable)) onKbdShow();\n  }, true);\n  if (window.visualViewport) {\n    window.visualViewport.addEventListener('resize', function(){\n      var h=window.visualViewport.height;\n      if (h < lastVVH - 50) onKbdShow();\n      lastVVH = h;\n    });\n  } else {\n    var lastIH=window.innerHeight;\n    window.addEventListener('resize', function(){\n      if (window.innerHeight < lastIH - 50) onKbdShow();\n      lastIH = window.innerHeight;\n    });\n  }\n})();", null);
        }
        // A finished page clears the pending URL and resets its flag together.
        if (mainActivity.hasPendingUrl) {
            mainActivity.hasPendingUrl = false;
            mainActivity.pendingUrl = null;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        MainActivity.logLoadingState(this.activity, true);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // WebView reaches this older overload only for failures of the main page, not for
        // subresources such as images.
        super.onReceivedError(webView, errorCode, description, failingUrl);
        Log.e("MainActivity", "onReceivedError code=" + errorCode + " desc=" + description + " url=" + failingUrl);
        MainActivity.logLoadingState(this.activity, false);
        // Online, a retry dialog is shown. Otherwise the offline page is loaded,
        // unless it is the page that failed, which avoids a reload loop.
        if (this.activity.online || k.a(failingUrl, "file:///android_asset/offline.html")) {
            // The online dialog shows the error text, or a fallback when the text is null. It has
            // a retry button handled by PermissionDialogClickListener in mode 8 and a cancel
            // button that only dismisses.
            if (this.activity.online) {
                MainActivity mainActivity = this.activity;
                v_2 builder = new v_2(mainActivity);
                ((b_2) builder.s).d = "Ошибка загрузки";
                if (description == null) {
                    description = "Неизвестная ошибка";
                }
                ((b_2) builder.s).f = description;
                PermissionDialogClickListener permissionDialogClickListener = new PermissionDialogClickListener(mainActivity, 8);
                b_2 params = (b_2) builder.s;
                params.g = "Повторить";
                params.h = permissionDialogClickListener;
                DialogDismissListener dialogDismissListener = new DialogDismissListener(1);
                params.i = "Отмена";
                params.j = dialogDismissListener;
                builder.f().show();
                return;
            }
            // Offline, and the offline page itself failed: nothing more is done, which avoids
            // loading it again.
            return;
        }
        if (webView != null) {
            // Offline, and any other URL failed: the bundled offline page replaces it.
            webView.loadUrl("file:///android_asset/offline.html");
        }
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        if (webResourceRequest == null) {
            // Returning null hands the request back to WebView's own loading, which is also the
            // result in every case not intercepted below.
            return null;
        }
        // The interceptor must be set by now; a null field ends in an exception rather than a
        // fallback.
        r_2 interceptor = this.activity.webCacheInterceptor;
        if (interceptor == null) {
            k.m("webCacheInterceptor");
            throw null;
        }
        // The cast relies on the interceptor holding an ActivityProvider whose b() returns the
        // activity's online flag, which index 0 yields.
        ActivityProvider onlineProvider = (ActivityProvider) interceptor.s;
        String method = webResourceRequest.getMethod();
        // A request with no method is treated as GET.
        if (method == null) {
            method = "GET";
        }
        Uri url = webResourceRequest.getUrl();
        if (url != null) {
            String uri = url.toString();
            if (uri != null && method.equals("GET") && (n_2.m(uri, "http://", false) || n_2.m(uri, "https://", false))) {
                Uri requestUrl = webResourceRequest.getUrl();
                String host;
                if (requestUrl != null) {
                    host = requestUrl.getHost();
                } else {
                    host = null;
                }
                // Requests to the site go through the app's HTTP client so they can be served from cache
                if (n_2.g(host == null ? "" : host, "shop.example", false)) {
                    try {
                        // WebView calls this method off the UI thread, so the network call below
                        // runs in place. Any exception in this block lands in the catch, and the
                        // request falls back to WebView loading.
                        D_2 client = HttpClientProvider.INSTANCE.getClient((Context) interceptor.r);
                        F3.b_2 requestBuilder = new F3.b_2(2);
                        requestBuilder.P(uri);
                        Map<String, String> requestHeaders = webResourceRequest.getRequestHeaders();
                        if (requestHeaders != null) {
                            for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                                String key = entry.getKey();
                                String value = entry.getValue();
                                // Page headers are copied except Cookie, Host, Connection and
                                // Content-Length. The cookie is rebuilt from CookieManager below,
                                // and the other three are left to the HTTP client.
                                if (!n_2.h(key, "Cookie") && !n_2.h(key, "Host") && !n_2.h(key, "Connection") && !n_2.h(key, "Content-Length")) {
                                    k.c(key);
                                    k.c(value);
                                    ((u_2) requestBuilder.t).a(key, value);
                                }
                            }
                        }
                        // Cookies come from WebView's CookieManager for this URL, so the fetch
                        // carries the same session; an empty string counts as no cookie and adds
                        // no header.
                        String cookie = CookieManager.getInstance().getCookie(uri);
                        if (cookie != null) {
                            if (cookie.length() <= 0) {
                                cookie = null;
                            }
                            if (cookie != null) {
                                ((u_2) requestBuilder.t).a("Cookie", cookie);
                            }
                        }
                        // The online flag is the activity's. Online builds a cache control with
                        // maxAge 0. Offline uses a maxStale of 2592000 s (30 × 86400, 30 days)
                        // with one extra flag set.
                        boolean online = (Boolean) onlineProvider.b();
                        int maxValue = Integer.MAX_VALUE;
                        G7.i_2 cacheControl;
                        if (online) {
                            TimeUnit timeUnit = TimeUnit.SECONDS;
                            k.f(timeUnit, "timeUnit");
                            long seconds = timeUnit.toSeconds(0);
                            // Only values above Integer.MAX_VALUE are clamped; the 0 here passes
                            // through unchanged.
                            int maxAge = seconds <= Integer.MAX_VALUE ? (int) seconds : maxValue;
                            cacheControl = new G7.i_2(false, false, maxAge, -1, false, false, false, -1, -1, false, false, false, null);
                        } else {
                            TimeUnit timeUnit2 = TimeUnit.SECONDS;
                            k.f(timeUnit2, "timeUnit");
                            long seconds2 = timeUnit2.toSeconds(OfflineCacheConfig.MAX_STALE_OFFLINE_SEC);
                            int maxStale = seconds2 <= Integer.MAX_VALUE ? (int) seconds2 : maxValue;
                            cacheControl = new G7.i_2(false, false, -1, -1, false, false, false, maxStale, -1, true, false, false, null);
                        }
                        requestBuilder.m(cacheControl);
                        J_2 response = client.a(requestBuilder.l()).f();
                        String contentType = J_2.d(response, "Content-Type");
                        // A response without Content-Type is handled as application/octet-stream;
                        // the parsed pair supplies the MIME type and encoding handed to WebView.
                        Z6.i_2 mimeAndEncoding = r_2.F(contentType == null ? "application/octet-stream" : contentType);
                        String mimeType = (String) mimeAndEncoding.q;
                        String encoding = (String) mimeAndEncoding.r;
                        // Headers go into a plain map, so when a name repeats, the last value read
                        // wins.
                        HashMap<String, String> responseHeaders = new HashMap<>();
                        Iterator iterator = response.v.iterator();
                        while (true) {
                            a7.b_2 headerIterator = (a7.b_2) iterator;
                            if (!headerIterator.hasNext()) {
                                break;
                            }
                            Z6.i_2 header = (Z6.i_2) headerIterator.next();
                            responseHeaders.put((String) header.q, (String) header.r);
                        }
                        M body = response.w;
                        // A missing body becomes an empty stream, so WebView still receives a
                        // response object.
                        InputStream stream = body != null ? body.f().E() : new ByteArrayInputStream(new byte[0]);
                        int code = response.t;
                        // A status outside 100–599 becomes 200, so 0 gives 200 while 404 is kept.
                        // A message flagged by u7.g.y is replaced by OK.
                        int statusCode = 100 > code || code >= 600 ? 200 : code;
                        String message = response.s;
                        String reasonPhrase = u7.g.y(message) ? "OK" : message;
                        return new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, stream);
                    } catch (Exception e) {
                        if (!(Boolean) onlineProvider.b()) {
                            Log.d("WebCacheInterceptor", "offline + cache miss for ".concat(uri));
                        } else {
                            Log.e("WebCacheInterceptor", "intercept failed for ".concat(uri), e);
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String str;
        Uri url;
        Intent intent;
        if (webResourceRequest == null || (url = webResourceRequest.getUrl()) == null) {
            str = null;
        } else {
            str = url.toString();
        }
        // String.valueOf turns a missing URL into the text "null", which then goes through the
        // routing like any other link.
        String link = String.valueOf(str);
        MainActivity mainActivity = this.activity;
        // currentUrl is recorded before routing, even for links that leave the app.
        mainActivity.currentUrl = link;
        // The two helper lookups run first, in this order; the first one that yields an intent has
        // it started, and routing stops there.
        Intent appIntent = d_2.L(mainActivity, link);
        if (appIntent != null) {
            mainActivity.startActivity(appIntent);
            return true;
        }
        Intent externalIntent = f_2.E(mainActivity, link);
        if (externalIntent != null) {
            mainActivity.startActivity(externalIntent);
            return true;
        }
        // Links that pass the u7.g.p check for any of the three listed hosts skip to the VIEW
        // intent at the end; all other links go through the scheme checks here.
        if (!u7.g.p(link, "t.me", false) && !u7.g.p(link, "vk.com", false) && !u7.g.p(link, "www.youtube.com", false)) {
            // tel: links open the dialer with the number filled in, without placing the call.
            if (n_2.m(link, "tel:", false)) {
                intent = new Intent("android.intent.action.DIAL", Uri.parse(link));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // Links with either msk. prefix open externally through VIEW; the custom scheme
                // checked next also opens externally, without the new-task flag.
                if (!n_2.m(link, "https://msk.", false) && !n_2.m(link, "http://msk.", false)) {
                    if (!n_2.m(link, "sberpay://", false)) {
                        // All remaining links load in this WebView and still return true, so every
                        // path of this method claims the URL and WebView never loads it on its
                        // own.
                        if (webView != null) {
                            webView.loadUrl(link);
                        }
                        return true;
                    }
                    try {
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                        return true;
                    } catch (ActivityNotFoundException e) {
                        // If no app handles the link, only a short toast appears; the link is
                        // still reported as handled.
                        Toast.makeText(mainActivity, "Такого приложения нет на вашем телефоне", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
                intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                mainActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mainActivity, "Такого приложения нет на вашем телефоне", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        try {
            mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
            return true;
        } catch (ActivityNotFoundException e2) {
            Toast.makeText(mainActivity, "Такого приложения нет на вашем телефоне", Toast.LENGTH_SHORT).show();
            return true;
        }
    }
}
