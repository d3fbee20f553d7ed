package G7;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** OkHttp 4 {@code OkHttpClient.Builder} under its shortened name: only the members that are called. */
public final class C_2 {
    public final OkHttpClient.Builder real = new OkHttpClient.Builder();

    /** connectTimeout */
    public C_2 a(long timeout, TimeUnit unit) {
        real.connectTimeout(timeout, unit);
        return this;
    }

    /** readTimeout */
    public C_2 b(long timeout, TimeUnit unit) {
        real.readTimeout(timeout, unit);
        return this;
    }
}
