package G7;

import okhttp3.OkHttpClient;

/**
 * OkHttp 4 {@code OkHttpClient} under its shortened name, built from the builder the way the code
 * calls it ({@code new D_2(builder)}; the constructor is Kotlin-internal, so this is Java).
 */
public class D_2 extends OkHttpClient {
    public D_2(C_2 builder) {
        super(builder.real);
    }
}
