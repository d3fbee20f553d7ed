package B;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** AppCompat's {@code AlertDialog.Builder} under its shortened name: {@code s} the alert params, {@code f()} create. */
public final class v_2 extends AlertDialog.Builder {
    public final i.b_2 s;

    public v_2(Context context) {
        super(context);
        s = new i.b_2(context);
    }

    /** create */
    public AlertDialog f() {
        s.apply(this);
        return create();
    }
}
