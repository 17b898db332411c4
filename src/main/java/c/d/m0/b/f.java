/*
 * Parcelable that adds an e and a string after whatever its base class a_2 writes. Reading must
 * follow the writing order exactly: base data first, then the e, then the string. On read, the
 * parcelled e's bundle and its og:type entry are copied into a fresh b_2 builder, and a new e is
 * built from it.
 */
package c.d.m0.b;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class f
        extends a_2<f, Object> {

    public static final Parcelable.Creator<f> CREATOR =
            new Parcelable.Creator<f>() {
                @Override
                public f createFromParcel(Parcel in) {
                    return new f(in);
                }

                @Override
                public f[] newArray(int size) {
                    return new f[size];
                }
            };

    public final e h;

    public final String i;

    public f(final Parcel in) {
        super(in);
        e.b_2 ogBuilder = new e.b_2();
        e action = in.readParcelable(e.class.getClassLoader());
        // A null e leaves the builder empty, so h becomes an e with an empty bundle rather than
        // null.
        if (action != null) {
            ogBuilder.a.putAll((Bundle) action.b.clone());
            String actionType = action.b.getString("og:type");
            ogBuilder.a.putString("og:type", actionType);
        }
        this.h = new e(ogBuilder, null);
        this.i = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        super.writeToParcel(out, flags);
        out.writeParcelable(this.h, 0);
        out.writeString(this.i);
    }
}
