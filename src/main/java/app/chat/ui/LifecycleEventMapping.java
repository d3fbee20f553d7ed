/*
 * Maps the ordinal of ON_PAUSE to 1 and ON_RESUME to 2; every other ordinal stays 0, as does a
 * slot whose constant lookup throws NoSuchFieldError.
 */
package app.chat.ui;

/**
 * Ordinal lookup table for switching on lifecycle events.
 */
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$n_2;

    static {
        int[] table = new int[androidx.lifecycle.n_2.values().length];
        try {
            table[androidx.lifecycle.n_2.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[androidx.lifecycle.n_2.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$n_2 = table;
    }
}
