/*
 * Clears the activity's web data on the UI thread and, in mode 0, reloads the web view afterwards.
 */
package app.jsbridge;

import com.solbelia.app.ui.main.MainActivity;

/**
 * Runs on the UI thread after the web data was cleared; mode 0 also reloads the page.
 */
public final class CacheReloadTask implements Runnable {
    /**
     * 0 clears and reloads; any other value only clears, as the clearWebCache bridge call passes
     * 1.
     */
    public final int mode;
    public final WebJsInterface bridge;

    public CacheReloadTask(WebJsInterface webJsInterface, int i) {
        this.mode = i;
        this.bridge = webJsInterface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.bridge.activity;
                // Clearing comes first so the reload runs against the emptied data.
                mainActivity.clearWebData();
                mainActivity.getBinding().webView.reload();
                break;
            default:
                this.bridge.activity.clearWebData();
                break;
        }
    }
}
