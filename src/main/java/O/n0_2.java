/*
 * Pairs the button with its click. g passes a Confirm to I1_2.j along with fixed button content,
 * and Confirm reads the picked millis, formats them, stores the text in the start or end state and
 * resets the bound state.
 */
package O;

import S.Y_2;

import app.projects.compose.DateBound;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The project form's date picker confirm button (an app lambda under a library-looking name): "OK"
 * writes the picked day as yyyy-MM-dd into the start or end date, as the bound says, and closes the
 * picker.
 */
public final class n0_2 extends m7.l_2 implements l7.e_2 {
    public final T0_2 pickerState;
    public final DateBound bound;
    public final Y_2 startDate;
    public final Y_2 endDate;
    public final Y_2 boundState;

    public n0_2(T0_2 pickerState, DateBound bound, Y_2 startDate, Y_2 endDate, Y_2 boundState) {
        super(2);
        this.pickerState = pickerState;
        this.bound = bound;
        this.startDate = startDate;
        this.endDate = endDate;
        this.boundState = boundState;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        S.p_2 composer = (S.p_2) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.z()) {
            composer.N();
            return Z6.o_2.a;
        }
        // The third argument is true only while pickerState.b() returns a value.
        I1_2.j(new Confirm(this), null, this.pickerState.b() != null, null, null, null, null, null, null,
                app.content.ContentLambdas.okButtonContent, composer, 0, 506);
        return Z6.o_2.a;
    }

    /** The confirm click. */
    static final class Confirm extends m7.l_2 implements l7.a_2 {
        final n0_2 button;

        Confirm(n0_2 button) {
            super(0);
            this.button = button;
        }

        @Override
        public Object b() {
            // b() is read again at click time; a null result skips the date write, but the bound
            // state is still reset.
            Long millis = button.pickerState.b();
            if (millis != null) {
                // Any bound other than START, including null, writes to the end date.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // With UTC, the stored day is the UTC day of the millis: a value just before UTC
                // midnight formats as that day even on a device east of UTC.
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                (button.bound == DateBound.START ? button.startDate : button.endDate).setValue(format.format(new Date(millis)));
            }
            button.boundState.setValue(null);
            return Z6.o_2.a;
        }
    }
}
