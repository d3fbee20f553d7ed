// Adapter: play-services-location's GeofencingEvent under its shortened name (its constructor is
// private in the library): b error code, c transition, d triggering geofences, e location.
package D4;

import android.location.Location;

import java.util.List;

public final class a_2 {
    public final int b;
    public final int c;
    public final List<?> d;
    public final Location e;

    public a_2(int errorCode, int transition, List<?> geofences, Location location) {
        this.b = errorCode;
        this.c = transition;
        this.d = geofences;
        this.e = location;
    }
}
