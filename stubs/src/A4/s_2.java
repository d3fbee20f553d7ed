// Adapter: play-services-location's ParcelableGeofence (internal zzek) under its shortened name,
// rebuilt from a geofence intent's parcel bytes; q = the request id.
package A4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzek;

public final class s_2 {
    public static final Parcelable.Creator<s_2> CREATOR = new Parcelable.Creator<s_2>() {
        @Override
        public s_2 createFromParcel(Parcel in) {
            return new s_2(zzek.CREATOR.createFromParcel(in));
        }

        @Override
        public s_2[] newArray(int size) {
            return new s_2[size];
        }
    };

    public final String q;

    private s_2(zzek real) {
        this.q = real.getRequestId();
    }
}
