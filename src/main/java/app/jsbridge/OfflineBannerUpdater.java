package app.jsbridge;

import Q1.H_2;

import android.view.View;

import com.solbelia.app.ui.main.MainActivity;

import coroutine.context.d_2;

import f7.i_2;

import l7.e_2;

import m7.k;

import Z6.o_2;

/**
 * Applies a boolean to the activity. True hides the banner and loads normally, and false shows the
 * banner and prefers the cache.
 */
public final class OfflineBannerUpdater extends i_2 implements e_2 {
    public boolean offline;
    public final MainActivity activity;

    public OfflineBannerUpdater(MainActivity mainActivity, d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override // f7.i_2
    public final d_2 create(Object obj, d_2 continuation) {
        // Each call gets a fresh instance carrying its own flag, so runs do not share state.
        OfflineBannerUpdater offlineBannerUpdater = new OfflineBannerUpdater(this.activity, continuation);
        offlineBannerUpdater.offline = ((Boolean) obj).booleanValue();
        return offlineBannerUpdater;
    }

    @Override // l7.e_2
    public final Object g(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        OfflineBannerUpdater offlineBannerUpdater = (OfflineBannerUpdater) create((Boolean) obj, (d_2) obj2);
        o_2 unit = o_2.a;
        offlineBannerUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override // f7.i_2
    public final Object invokeSuspend(Object obj) {
        H_2.R(obj);
        boolean z = this.offline;
        // The same flag is returned by ActivityProvider index 0, which the request interceptor
        // treats as online.
        this.activity.loadOnStart = z;
        View view = this.activity.getBinding().offlineBanner;
        k.e(view, "offlineBanner");
        view.setVisibility(!z ? 0 : 8);
        // -1 is LOAD_DEFAULT and 1 is LOAD_CACHE_ELSE_NETWORK, so a false flag serves cached pages
        // even when expired.
        this.activity.getBinding().webView.getSettings().setCacheMode(z ? -1 : 1);
        return o_2.a;
    }
}
