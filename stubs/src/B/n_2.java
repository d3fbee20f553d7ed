package B;

import java.util.Locale;

/** The restore side of DatePickerState's Saver under its shortened name: what a restored state is made with (see {@link P7.m_2#E}). */
public final class n_2 {
    public final O.v3_2 selectableDates;
    public final Locale locale;

    public n_2(O.v3_2 selectableDates, int kind, Locale locale) {
        this.selectableDates = selectableDates;
        this.locale = locale;
    }
}
