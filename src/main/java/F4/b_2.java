/*
 * Parcelable holding two ints and an Intent, written as one framed object whose fields use ids 1,
 * 2 and 3 for the matching Creator to read back.
 */
package F4;

import A4.p_2;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class b_2 extends q4.a_2 {
    public static final Parcelable.Creator<b_2> CREATOR = new p_2(20);
    public final int q;
    public final int r;
    public final Intent s;

    public b_2(int firstCode, int secondCode, Intent intent) {
        this.q = firstCode;
        this.r = secondCode;
        this.s = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = v4.a_2.V(parcel, 20293);
        // Each int is written after a header with its field id and a length of 4, the byte size of
        // an int.
        v4.a_2.X(parcel, 1, 4);
        parcel.writeInt(this.q);
        v4.a_2.X(parcel, 2, 4);
        parcel.writeInt(this.r);
        // The Intent goes under id 3, and the caller's flags are passed through.
        v4.a_2.R(parcel, 3, this.s, flags);
        // Closes the frame opened by V, using the start position V returned.
        v4.a_2.W(parcel, start);
    }
}
