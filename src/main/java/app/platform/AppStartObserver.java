package app.platform;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.solbelia.app.App;

import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineLauncher;

/** The App's process-lifecycle observer (moved out of LifecycleEventHandler, kind 0). */
public final class AppStartObserver implements LifecycleEventObserver {
    public final Object target;

    public AppStartObserver(Object target) {
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Object target = this.target;
        App app = (App) target;
        Intrinsics.checkNotNullParameter(app, "this$0");
        if (event == Lifecycle.Event.ON_START) {
            // Runs on every ON_START, so each return to the started state launches a new
            // AppStartTask.
            CoroutineLauncher.launch(app.scope, null, null, new AppStartTask(app, null), 3);
        }
        return;
    }
}
