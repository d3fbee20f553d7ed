package O;

/** material3 date picker dimensions under a shortened name: the one that is read (the caller does not use it). */
public final class S0_2 {
    /** DatePickerDefaults.TonalElevation, in dp */
    public static final float a_3 = 6f;

    private S0_2() {
    }
}
