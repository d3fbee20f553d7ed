// Adapter: play-services-location's LocationRequest.Builder under its shortened name; the fields
// that the app sets directly (g = min update distance, h = wait for an accurate location) are
// handed on in a().
package D4;

import com.google.android.gms.location.LocationRequest;

public final class d_2 {
    public float g;
    public boolean h;
    private final LocationRequest.Builder real;

    public d_2(int priority, long intervalMillis) {
        real = new LocationRequest.Builder(priority, intervalMillis);
    }

    /** setGranularity */
    public d_2 b(int granularity) {
        real.setGranularity(granularity);
        return this;
    }

    /** build */
    public LocationRequest a() {
        return real.setMinUpdateDistanceMeters(g).setWaitForAccurateLocation(h).build();
    }
}
