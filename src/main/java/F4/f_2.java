/*
 * Parcelable carrying an int code with an m4.a_2 and an o_2, written as one framed object with ids
 * 1, 2 and 3 and read back through its Creator.
 */
package F4;

import A4.p_2;

import android.os.Parcel;
import android.os.Parcelable;

import p4.o_2;

public final class f_2 extends q4.a_2 {
    public static final Parcelable.Creator<f_2> CREATOR = new p_2(22);
    public final int q;
    public final m4.a_2 r;
    public final o_2 s;

    public f_2(int code, m4.a_2 result, o_2 response) {
        this.q = code;
        this.r = result;
        this.s = response;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = v4.a_2.V(parcel, 20293);
        // The int is written after a header with id 1 and a length of 4, the byte size of an int.
        v4.a_2.X(parcel, 1, 4);
        parcel.writeInt(this.q);
        // The two nested parcelables go under ids 2 and 3, with the caller's flags passed through.
        v4.a_2.R(parcel, 2, this.r, flags);
        v4.a_2.R(parcel, 3, this.s, flags);
        v4.a_2.W(parcel, start);
    }
}
