/*
 * Dispatches incoming transaction codes by reading the typed arguments for each code from the
 * request parcel. Codes 3, 4, 6, 7 and 9 only read their arguments and then call x4.a_2.b on the
 * parcel. Code 8 reads an f_2 and posts a task holding it to the f field of the x_2 subclass. Any
 * other code returns false and writes no reply. Every handled code writes a no-exception reply and
 * returns true.
 */
package F4;

import B3.m_2;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import o4.x_2;

public abstract class c_2 extends A4.b_2 {

    public c_2(String descriptor, int code) {
        super(descriptor, code);
    }

    @Override
    public final boolean g(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 3:
                {
                    // Arguments are read in the order the sender wrote them: an m4.a_2 and then a
                    // b_2.
                    m4.a_2 value = (m4.a_2) x4.a_2.a(parcel, m4.a_2.CREATOR);
                    b_2 result = (b_2) x4.a_2.a(parcel, b_2.CREATOR);
                    x4.a_2.b(parcel);
                    break;
                }
            case 4:
                {
                    Status status = (Status) x4.a_2.a(parcel, Status.CREATOR);
                    x4.a_2.b(parcel);
                    break;
                }
            case 6:
                {
                    Status status = (Status) x4.a_2.a(parcel, Status.CREATOR);
                    x4.a_2.b(parcel);
                    break;
                }
            case 7:
                {
                    Status status = (Status) x4.a_2.a(parcel, Status.CREATOR);
                    // For code 7, the Status comes before the account, so the read order must
                    // match the sender's order.
                    GoogleSignInAccount account = (GoogleSignInAccount) x4.a_2.a(parcel, GoogleSignInAccount.CREATOR);
                    x4.a_2.b(parcel);
                    break;
                }
            case 8:
                {
                    f_2 response = (f_2) x4.a_2.a(parcel, f_2.CREATOR);
                    x4.a_2.b(parcel);
                    // This cast assumes the concrete subclass is an x_2; any other subclass would
                    // fail with ClassCastException on code 8.
                    x_2 callbacks = (x_2) this;
                    // The task bundles the callbacks and the response with selector 20 and false,
                    // for f to run rather than running it inline here.
                    m_2 task = new m_2(20, callbacks, response, false);
                    callbacks.f.post(task);
                    break;
                }
            case 9:
                {
                    e_2 listResult = (e_2) x4.a_2.a(parcel, e_2.CREATOR);
                    x4.a_2.b(parcel);
                    break;
                }
            default:
                // Returns before the reply is written, so an unknown code leaves parcel2
                // untouched.
                return false;
        }
        // Reached only by the handled codes; the reply records that no exception occurred before
        // true is returned.
        parcel2.writeNoException();
        return true;
    }
}
