package s3;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** ViewBinding's {@code ViewBindings} under its shortened name. */
public final class s_2 {
    private s_2() {}

    /** findChildViewById */
    public static View F(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
