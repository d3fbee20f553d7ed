/*
 * Watches a lifecycle and, on each ON_START event, launches an AppStartTask for app in app.scope
 * through CoroutineLauncher.launch. Every other event is ignored.
 */
package app.platform;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.solbelia.app.App;

import coroutines.CoroutineLauncher;

/** The App's process-lifecycle observer (moved out of LifecycleEventHandler, kind 0). */
public final class AppStartObserver implements LifecycleEventObserver {
    public final App app;

    public AppStartObserver(App app) {
        this.app = app;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            // Runs on every ON_START, so each return to the started state launches a new
            // AppStartTask.
            CoroutineLauncher.launch(this.app.scope, null, null, new AppStartTask(this.app, null), 3);
        }
    }
}
