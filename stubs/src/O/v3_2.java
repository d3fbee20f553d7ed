package O;

/** material3 SelectableDates under its shortened name. */
public final class v3_2 extends adapter.W {
    public v3_2(androidx.compose.material3.SelectableDates real) {
        super(real);
    }
}
