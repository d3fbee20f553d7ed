package F3;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import okhttp3.CacheControl;
import okhttp3.Request;

/**
 * A class R8 merged from two libraries: with four arguments Lifecycle's {@code ViewModelLazy}
 * (getValue), with a kind (2) OkHttp 4's {@code Request.Builder} (P url, t headers, m cacheControl,
 * l build).
 */
public final class b_2 {
    private final ViewModelLazy<?> viewModel;
    private final Request.Builder request;
    private CacheControl cacheControl;
    /** the request's headers, a {@code G7.u_2} */
    public final Object t;

    public b_2(int kind) {
        viewModel = null;
        request = new Request.Builder();
        t = new G7.u_2();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public b_2(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        request = null;
        t = null;
    }

    public Object getValue() {
        return viewModel.getValue();
    }

    /** url */
    public b_2 P(String url) {
        request.url(url);
        return this;
    }

    /** cacheControl */
    public b_2 m(G7.i_2 cacheControl) {
        this.cacheControl = cacheControl.real;
        return this;
    }

    /** build; the headers first, as cacheControl writes one of them */
    public Request l() {
        request.headers(((G7.u_2) t).real.build());
        if (cacheControl != null) {
            request.cacheControl(cacheControl);
        }
        return request.build();
    }
}
