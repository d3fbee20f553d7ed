package G7;

import okhttp3.Headers;

/** OkHttp 4 {@code Headers.Builder} under its shortened name. */
public final class u_2 {
    public final Headers.Builder real = new Headers.Builder();

    /** add */
    public u_2 a(String name, String value) {
        real.add(name, value);
        return this;
    }
}
