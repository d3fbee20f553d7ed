package i;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** AppCompat's {@code AlertController.AlertParams} under its shortened name: the fields that are written. */
public final class b_2 {
    /** mContext */
    public final Context a;
    /** mTitle */
    public CharSequence d;
    /** mMessage */
    public CharSequence f;
    /** mPositiveButtonText, mPositiveButtonListener */
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    /** mNegativeButtonText, mNegativeButtonListener */
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    /** mCancelable */
    public boolean k = true;

    public b_2(Context context) {
        a = context;
    }

    /** What AlertParams.apply does: hands the fields to the builder. */
    public void apply(AlertDialog.Builder builder) {
        // Unlike AppCompat's AlertParams, no icon, neutral button, list items or custom view are
        // applied here.
        builder.setTitle(d);
        builder.setMessage(f);
        if (g != null) {
            builder.setPositiveButton(g, h);
        }
        if (i != null) {
            builder.setNegativeButton(i, j);
        }
        builder.setCancelable(k);
    }
}
