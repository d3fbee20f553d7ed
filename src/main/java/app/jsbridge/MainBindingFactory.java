/*
 * Builds the main screen's view binding. It inflates activity_main without a parent, then looks up
 * the back view, the offline banner and the web view by id, in that order. It wraps them with the
 * root in ActivityMainBinding. If any of them is missing, the build stops with a
 * NullPointerException naming that view's resource.
 */
package app.jsbridge;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solbelia.app.R;
import com.solbelia.app.ui.main.MainActivity;

import com.solbelia.app.databinding.ActivityMainBinding;

import s3.s_2;

import l7.a_2;

import m7.k;

public final class MainBindingFactory implements a_2 {
    public final MainActivity activity;

    public MainBindingFactory(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // l7.a_2
    public final Object b() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        k.e(layoutInflater, "getLayoutInflater(...)");
        View rootView = layoutInflater.inflate(R.layout.activity_main, null, false);
        // missingId moves ahead before each lookup, so a null result leaves it holding that view's
        // id; for example, if back is found but offline_banner is not, the message names
        // offline_banner.
        int missingId = R.id.back;
        View back = s_2.F(rootView, R.id.back);
        if (back != null) {
            missingId = R.id.offline_banner;
            TextView offlineBanner = (TextView) s_2.F(rootView, R.id.offline_banner);
            if (offlineBanner != null) {
                missingId = R.id.web_view;
                WebView webView = (WebView) s_2.F(rootView, R.id.web_view);
                if (webView != null) {
                    return new ActivityMainBinding((ConstraintLayout) rootView, back, offlineBanner, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
