/*
 * Coroutine step run for each online-state value. create copies the Boolean into a fresh instance,
 * g builds that instance and runs invokeSuspend at once, and invokeSuspend applies the state. It
 * writes the activity's online flag, which the web view client reads for error handling and
 * caching. It shows the offline banner only when offline and switches the WebView cache mode.
 */
package app.jsbridge;

import Q1.H_2;

import android.view.View;
import android.webkit.WebSettings;

import com.solbelia.app.ui.main.MainActivity;

import coroutine.context.d_2;

import f7.i_2;

import l7.e_2;

import m7.k;

import Z6.o_2;

public final class OfflineBannerUpdater extends i_2 implements e_2 {
    public boolean online;
    public final MainActivity activity;

    public OfflineBannerUpdater(MainActivity mainActivity, d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override // f7.i_2
    public final d_2 create(Object obj, d_2 continuation) {
        OfflineBannerUpdater offlineBannerUpdater = new OfflineBannerUpdater(this.activity, continuation);
        // create unboxes its argument, so the argument must be a non-null Boolean.
        offlineBannerUpdater.online = ((Boolean) obj).booleanValue();
        return offlineBannerUpdater;
    }

    @Override // l7.e_2
    public final Object g(Object obj, Object obj2) {
        OfflineBannerUpdater offlineBannerUpdater = (OfflineBannerUpdater) create(obj, (d_2) obj2);
        o_2 unit = o_2.a;
        offlineBannerUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override // f7.i_2
    public final Object invokeSuspend(Object obj) {
        H_2.R(obj);
        boolean online = this.online;
        this.activity.online = online;
        View view = this.activity.getBinding().offlineBanner;
        k.e(view, "offlineBanner");
        view.setVisibility(!online ? View.VISIBLE : View.GONE);
        // Offline, cached pages are served even when expired.
        this.activity.getBinding().webView.getSettings().setCacheMode(online ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        return o_2.a;
    }
}
