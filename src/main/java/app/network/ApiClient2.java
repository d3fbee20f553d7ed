/*
 * Builds the app's network service objects and publishes them in static volatile fields for other
 * code to read. A refresh-only client is built first because its AuthApi is needed to construct
 * the AuthInterceptor. That one interceptor instance is then installed on both the main client and
 * the poll client. All three clients use the same base URL, so the services differ only in which
 * client carries them. Nothing guards repeated calls: each call to init rebuilds every client and
 * replaces all seven fields.
 */
package app.network;

import A0.b0_2;

import app.chat.repository.TokenStore;

import app.media.MediaApi;

import G7.C_2;
import G7.D_2;

import android.content.Context;
import android.provider.Settings;

import java.util.concurrent.TimeUnit;

import v6.j;

/**
 * Holds the API services. {@link #init(Context)} builds three OkHttp clients:
 *
 *   1. a client used only by the auth-refresh call, without the
 *      AuthInterceptor; its AuthApi is handed to the AuthInterceptor;
 *   2. the authed client with AuthInterceptor installed for everything else;
 *   3. a poll client with a longer read timeout, sharing the same
 *      AuthInterceptor.
 */
public final class ApiClient2 {

    public static final ApiClient2 INSTANCE = new ApiClient2();

    /**
     * These are null until init runs; volatile means a thread reading a service sees the instance
     * that another thread published from init.
     */
    public static volatile ChatApi chatApi;
    /**
     * Holds the refresh-client AuthApi, the same instance handed to AuthInterceptor, so calls made
     * through it carry none of the interceptor's headers.
     */
    public static volatile AuthApi authApi;
    public static volatile MessageApi messageApi;
    public static volatile UploadApi uploadApi;
    public static volatile UserApi userApi;
    public static volatile PollApi pollApi;
    public static volatile MediaApi mediaApi;

    public static void init(Context context) {
        TokenStore store = TokenStore.Companion.get(context);
        String deviceId;
        try {
            // ANDROID_ID feeds the X-Device-Id header that AuthInterceptor adds to every request
            // it handles; a null result or any thrown error falls back to the literal unknown, so
            // the header value is never null.
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (deviceId == null) deviceId = "unknown";
        } catch (Throwable t) {
            deviceId = "unknown";
        }

        // --- auth refresh client (no AuthInterceptor) ----------------
        C_2 refreshClientBuilder = new C_2();
        refreshClientBuilder.a(10L, TimeUnit.SECONDS);
        refreshClientBuilder.b(30L, TimeUnit.SECONDS);
        refreshClientBuilder.c(TimeUnit.SECONDS);
        refreshClientBuilder.s = H7.b_2.b(15L, TimeUnit.SECONDS);
        C1.d_2 thr0 = new C1.d_2(1, "refresh");
        U7.b_2 tag0 = new U7.b_2(thr0);
        tag0.c = 1;
        refreshClientBuilder.c.add(tag0);
        D_2 refreshClient = new D_2(refreshClientBuilder);
        F3.b_2 refreshBuilder = new F3.b_2(6);
        refreshBuilder.i("https://chat.example/wp-json/chat/v1/");
        refreshBuilder.u = refreshClient;
        j json0 = new j();
        refreshBuilder.f(new Y7.a_2(json0));
        F3.b_2 refreshRetrofit = refreshBuilder.j();
        // The chained assignment stores the same instance in the static field and in the local;
        // the local is then wrapped for the interceptor, which gets it back through task.b() when
        // it refreshes.
        AuthApi refreshApi = authApi = (AuthApi) refreshRetrofit.r(AuthApi.class);

        // --- main authed client -----------------------------------
        AuthInterceptor interceptor = new AuthInterceptor(store, new b0_2(14, refreshApi), deviceId);
        C_2 b = new C_2();
        b.a(10L, TimeUnit.SECONDS);
        b.b(30L, TimeUnit.SECONDS);
        b.c(TimeUnit.SECONDS);
        b.c.add(interceptor);
        C1.d_2 thr1 = new C1.d_2(1, "chat");
        U7.b_2 tag1 = new U7.b_2(thr1);
        tag1.c = 1;
        b.c.add(tag1);
        D_2 client = new D_2(b);
        F3.b_2 builder = new F3.b_2(6);
        builder.i("https://chat.example/wp-json/chat/v1/");
        builder.u = client;
        j json1 = new j();
        builder.f(new Y7.a_2(json1));
        F3.b_2 retrofit = builder.j();
        // These five services all share one client, and so one interceptor; only polling is split
        // off.
        chatApi = (ChatApi) retrofit.r(ChatApi.class);
        messageApi = (MessageApi) retrofit.r(MessageApi.class);
        uploadApi = (UploadApi) retrofit.r(UploadApi.class);
        userApi = (UserApi) retrofit.r(UserApi.class);
        mediaApi = (MediaApi) retrofit.r(MediaApi.class);

        // --- poll client (long read timeout) ---
        C_2 pollBuilder = new C_2();
        pollBuilder.a(10L, TimeUnit.SECONDS);
        // This is the only setting that differs from the main client: 60 here against 30 there.
        pollBuilder.b(60L, TimeUnit.SECONDS);
        pollBuilder.c(TimeUnit.SECONDS);
        pollBuilder.c.add(interceptor);
        C1.d_2 thr2 = new C1.d_2(1, "poll");
        U7.b_2 tag2 = new U7.b_2(thr2);
        tag2.c = 1;
        pollBuilder.c.add(tag2);
        D_2 pollClient = new D_2(pollBuilder);
        F3.b_2 pollRetroBuilder = new F3.b_2(6);
        pollRetroBuilder.i("https://chat.example/wp-json/chat/v1/");
        pollRetroBuilder.u = pollClient;
        j json2 = new j();
        pollRetroBuilder.f(new Y7.a_2(json2));
        F3.b_2 pollRetrofit = pollRetroBuilder.j();
        // MessageApi.pollMessages reaches the same poll path through the main client, so the
        // service a caller picks decides which of these settings applies.
        pollApi = (PollApi) pollRetrofit.r(PollApi.class);

    }

}
