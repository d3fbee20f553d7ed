package O;

/** The save side of DatePickerState's Saver under its shortened name (see {@link P7.m_2#E}). */
public final class Q_2 {
    public static final Q_2 K = new Q_2();

    private Q_2() {
    }
}
