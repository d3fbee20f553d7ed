/*
 * Parcelable pairing a string list with a text value, written as one framed object with the list
 * under id 1 and the text under id 2.
 */
package F4;

import A4.p_2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class e_2 extends q4.a_2 {
    public static final Parcelable.Creator<e_2> CREATOR = new p_2(21);
    public final ArrayList q;
    public final String r;

    public e_2(String text, ArrayList items) {
        this.q = items;
        this.r = text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = v4.a_2.V(parcel, 20293);
        ArrayList items = this.q;
        // A null list writes no field at all, so a reader finds id 1 absent rather than an empty
        // list.
        if (items != null) {
            // The list gets its own nested frame, so its length can be filled in once W closes it.
            int listStart = v4.a_2.V(parcel, 1);
            parcel.writeStringList(items);
            v4.a_2.W(parcel, listStart);
        }
        v4.a_2.S(parcel, this.r, 2);
        v4.a_2.W(parcel, start);
    }
}
