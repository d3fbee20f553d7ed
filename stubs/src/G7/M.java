package G7;

import java.io.InputStream;

import okhttp3.ResponseBody;
import okio.BufferedSource;

/** OkHttp 4 {@code ResponseBody} under its shortened name ({@code f()} = source). */
public final class M {
    public final ResponseBody real;

    public M(ResponseBody real) {
        this.real = real;
    }

    public Source f() {
        return new Source(real.source());
    }

    /** okio's {@code BufferedSource}: {@code E()} = inputStream. */
    public static final class Source {
        private final BufferedSource real;

        Source(BufferedSource real) {
            this.real = real;
        }

        public InputStream E() {
            return real.inputStream();
        }
    }
}
