/*
 * Snapshot of one boolean and three int attribute values, read through helpers from the given
 * context, plus the display density. All are fixed at construction.
 */
package app.settings;

import android.content.Context;

import o7.a_2;

import u0.d_2;

public final class DisplaySettings {
    public final boolean enabled;
    public final int primaryAttr;
    public final int secondaryAttr;
    public final int tertiaryAttr;
    public final float density;

    public DisplaySettings(Context context) {
        boolean enabled = a_2.T(context, 2130903458, false);
        int primary = d_2.A(context, 2130903457, 0);
        int secondary = d_2.A(context, 2130903456, 0);
        int tertiary = d_2.A(context, 2130903331, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.primaryAttr = primary;
        this.secondaryAttr = secondary;
        this.tertiaryAttr = tertiary;
        this.density = density;
    }

    /**
     * Math.round(5.1000000000000005) returns 5 as a long, which the cast narrows to the int 5.
     */
    public static final int DEFAULT_ROUNDED = (int) Math.round(5.1000000000000005d);
}
