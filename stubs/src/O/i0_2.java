package O;

import androidx.compose.material3.DatePickerDefaults;

/** material3 DatePickerDefaults under its shortened name: only the members that are read. */
public final class i0_2 {
    /** YearRange */
    public static final r7.d_2 b = new r7.d_2(DatePickerDefaults.INSTANCE.getYearRange());
    /** AllDates */
    public static final v3_2 d = new v3_2(DatePickerDefaults.INSTANCE.getAllDates());

    private i0_2() {
    }
}
