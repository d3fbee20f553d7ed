package G7;

import java.util.Arrays;

import okhttp3.Response;

/** OkHttp 4 {@code Response} under its shortened name (s message, t code, v headers, w body). */
public final class J_2 {
    public final Response real;
    public final String s;
    public final int t;
    /** the headers, as name-value pairs ({@code Z6.i_2}) through an {@code a7.b_2} iterator */
    public final Iterable<Object> v;
    public final M w;

    public J_2(Response real) {
        this.real = real;
        s = real.message();
        t = real.code();
        Object[] pairs = new Object[real.headers().size()];
        Arrays.setAll(pairs, i -> new Z6.i_2(real.headers().name(i), real.headers().value(i)));
        v = () -> new a7.b_2(pairs);
        w = real.body() != null ? new M(real.body()) : null;
    }

    /** header(name) */
    public static String d(J_2 response, String name) {
        return response.real.header(name);
    }
}
