package O;

import androidx.compose.material3.DatePickerState;

/** material3 DatePickerState under its shortened name: {@code b()} is the selected date (UTC millis). */
public class T0_2 extends adapter.W {
    public T0_2(DatePickerState real) {
        super(real);
    }

    public Long b() {
        return ((DatePickerState) real).getSelectedDateMillis();
    }
}
