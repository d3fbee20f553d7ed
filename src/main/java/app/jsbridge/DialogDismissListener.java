/*
 * Dialog button listener whose int mode picks the action: mode 0 leaves the dialog open, and any
 * other mode dismisses it.
 */
package app.jsbridge;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The web view client passes 1 for its cancel button, which takes the dismiss branch.
        switch (mode) {
            case 0:
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
