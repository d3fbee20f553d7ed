package app.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler bound to the given looper. Messages run on that looper's thread, not on the caller's.
 */
public class LooperHandler extends Handler {

    // The mode only picks a branch; every branch just touches the main looper.
    public LooperHandler(Looper looper, int mode) {
        super(looper);
        switch (mode) {
            case 3:
                Looper.getMainLooper();
                break;
            default:
                Looper.getMainLooper();
                break;
        }
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }

    /**
     * The callback sees each message first. When it returns false, the message goes to
     * handleMessage, which is not overridden here, so nothing happens.
     */
    public LooperHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
