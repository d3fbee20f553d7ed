// Adapter: play-services-location's FusedLocationProviderClient under its shortened name.
package A4;

import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;

public final class e_2 {
    public final FusedLocationProviderClient real;

    public e_2(FusedLocationProviderClient real) {
        this.real = real;
    }

    /** requestLocationUpdates */
    public Task<Void> d(LocationRequest request, LocationCallback callback, Looper looper) {
        return real.requestLocationUpdates(request, callback, looper);
    }
}
