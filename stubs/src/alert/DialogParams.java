package alert;

import android.content.Context;
import android.content.DialogInterface;

/** AppCompat's {@code AlertController.AlertParams} under a made-up name: the fields that are written. */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;

    /**
     * Keeps only the context, unlike AppCompat's AlertParams, which also fetches a LayoutInflater
     * here.
     */
    public DialogParams(Context context) {
        this.context = context;
    }
}
