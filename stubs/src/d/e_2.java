package d;

import androidx.activity.result.ActivityResultLauncher;

/** activity-compose ManagedActivityResultLauncher under its shortened name; {@code a(input)} launches. */
public final class e_2 extends adapter.W {
    public e_2(ActivityResultLauncher<?> real) {
        super(real);
    }

    @SuppressWarnings("unchecked")
    public void a(Object input) {
        ((ActivityResultLauncher<Object>) real).launch(input);
    }
}
