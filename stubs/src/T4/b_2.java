package T4;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Material's {@code MaterialAlertDialogBuilder} under its shortened name: {@code s} holds the
 * alert params the code writes (title, message, buttons, cancelable), {@code f()} creates the dialog.
 */
public class b_2 extends MaterialAlertDialogBuilder {
    public final i.b_2 s;

    public b_2(Context context) {
        super(context);
        s = new i.b_2(context);
    }

    /** setPositiveButton */
    public b_2 l(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** setNegativeButton */
    public b_2 k(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    /** create */
    public AlertDialog f() {
        s.apply(this);
        return create();
    }
}
