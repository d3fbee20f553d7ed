package f;

import androidx.activity.result.ActivityResultLauncher;

/** AndroidX Activity's {@code ActivityResultLauncher} under its shortened name. */
public final class g implements result.ResultLauncher {
    @SuppressWarnings("rawtypes")
    public final ActivityResultLauncher real;

    @SuppressWarnings("rawtypes")
    public g(ActivityResultLauncher real) {
        this.real = real;
    }

    /** launch */
    @SuppressWarnings("unchecked")
    public void O0(Object input) {
        real.launch(input);
    }

    @Override
    public void launch(Object input) {
        O0(input);
    }
}
