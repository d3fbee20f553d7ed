package i;

/** AppCompat's {@code AlertController.AlertParams} under its shortened name: the fields that are written. */
public final class b_2 {
    /** mTitle */
    public CharSequence d;
    /** mMessage */
    public CharSequence f;
}
