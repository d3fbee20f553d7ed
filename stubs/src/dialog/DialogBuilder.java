package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import alert.DialogParams;

/** Material's {@code MaterialAlertDialogBuilder} under a made-up name; {@code params} holds what the code writes. */
public final class DialogBuilder extends MaterialAlertDialogBuilder {
    public final Object params;

    public DialogBuilder(Context context) {
        super(context);
        params = new DialogParams(context);
    }

    @Override
    public AlertDialog create() {
        // params reaches the builder only here, in create(), and a null text keeps whatever a
        // setter had already set.
        DialogParams p = (DialogParams) params;
        if (p.title != null) {
            setTitle(p.title);
        }
        if (p.message != null) {
            setMessage(p.message);
        }
        if (p.positiveButtonText != null) {
            setPositiveButton(p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            setNegativeButton(p.negativeButtonText, p.negativeButtonListener);
        }
        setCancelable(p.cancelable);
        return super.create();
    }
}
