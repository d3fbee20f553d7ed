package G7;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * OkHttp 4 {@code OkHttpClient} under its shortened name, built from the builder the way the code
 * calls it ({@code new D_2(builder)}; the constructor is Kotlin-internal, so this is Java).
 */
public class D_2 extends OkHttpClient {
    /** cache */
    public final h_2 A;

    public D_2(C_2 builder) {
        super(builder.real);
        A = cache() != null ? new h_2(cache()) : null;
    }

    /** newCall */
    public Call a(Request request) {
        return new Call(newCall(request));
    }

    /** OkHttp's {@code Call}: {@code f()} = execute. */
    public static final class Call {
        private final okhttp3.Call real;

        Call(okhttp3.Call real) {
            this.real = real;
        }

        public J_2 f() throws IOException {
            return new J_2(real.execute());
        }
    }
}
