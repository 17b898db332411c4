/*
 * Parcelable value whose whole state is the Bundle kept by base class h, built either from a b_2
 * builder or from a Parcel. CREATOR rebuilds instances through the Parcel constructor, and the
 * builder constructor ignores its Object argument.
 */
package c.d.m0.b;

import android.os.Parcel;
import android.os.Parcelable;

public final class e extends h<e, e.b_2> {

    public static final Parcelable.Creator<e> CREATOR = new Parcelable.Creator<e>() {
        @Override
        public e createFromParcel(Parcel in) {
            return new e(in);
        }

        @Override
        public e[] newArray(int size) {
            return new e[size];
        }
    };

    public e(b_2 builder, Object o) {
        super(builder);
    }

    public e(Parcel in) {
        super(in);
    }

    public static final class b_2 extends h.a_2 {

    }

}
