package G7;

import java.io.IOException;

import okhttp3.Cache;

/** OkHttp 4 {@code Cache} under its shortened name. */
public final class h_2 {
    public final Cache real;

    public h_2(Cache real) {
        this.real = real;
    }

    /** evictAll */
    public void b() throws IOException {
        real.evictAll();
    }
}
