/*
 * Reacts to lifecycle events for one of three targets chosen by kind. Kind 1 can switch a player's
 * playback off when the owner stops. Kind 2 moves a chat view model between paused and resumed
 * sync. Any other kind records in a foreground tracker whether the owner is between start and
 * stop. target is cast to the type its kind expects, so a mismatched pair throws
 * ClassCastException on the first event.
 */
package app.platform;

import app.chat.ui.ResumeSyncTask;
import app.chat.ui.ChatViewModel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.T_2;

import com.solbelia.app.App;

import playback.Playback;

import session.ActiveChat;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineLauncher;
import coroutines.RecordingJob;

public final class LifecycleEventHandler implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleEventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Object target = this.target;
        switch (kind) {
            case 1:
                player.PlayerController controller = (player.PlayerController) target;
                Intrinsics.checkNotNullParameter(controller, "$controller");
                // sync runs before status is read and again before suppression is read.
                // setActive(false) runs only when status is 3, isActive() is true and suppression
                // is 0.
                if (event == Lifecycle.Event.ON_STOP) {
                    Playback fragment = controller.playback;
                    fragment.sync();
                    if (fragment.state.status == 3 && fragment.isActive()) {
                        fragment.sync();
                        if (fragment.state.suppression == 0) {
                            fragment.setActive(false);
                        }
                    }
                }
                return;
            case 2:
                ChatViewModel viewModel = (ChatViewModel) target;
                switch (event) {
                    // Pausing cancels any running messages job, clears the field, clears the
                    // shared static ActiveChat.current and then calls restartObserving.
                    case ON_PAUSE:
                        RecordingJob messagesJob = viewModel.messagesJob;
                        if (messagesJob != null) {
                            messagesJob.cancel(null);
                        }

                        viewModel.messagesJob = null;
                        ActiveChat.current.set(null);
                        viewModel.restartObserving();
                        break;
                    // The chat id is stored in ActiveChat.current before ResumeSyncTask is
                    // launched. Other events are ignored.
                    case ON_RESUME:
                        AtomicReference activeChat = ActiveChat.current;
                        ActiveChat.current.set(viewModel.chatId);
                        CoroutineLauncher.launch(T_2.j(viewModel), null, null, new ResumeSyncTask(viewModel, null), 3);
                        break;
                    default:
                        break;
                }
                return;
            default:
                visibility.ForegroundTracker listener = (visibility.ForegroundTracker) target;
                Intrinsics.checkNotNullParameter(listener, "this$0");
                // Other events leave started unchanged, so it stays true from ON_START until
                // ON_STOP.
                if (event == Lifecycle.Event.ON_START) {
                    listener.started = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    listener.started = false;
                }
        }
    }
}
