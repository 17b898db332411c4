/*
 * Base for Parcelable values that keep all their data in one Bundle, b. Building from a builder
 * copies its Bundle, so later builder edits do not reach the value. The Parcel form is just that
 * Bundle, read back with a_2's class loader.
 */
package c.d.m0.b;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class h<P extends h, E extends h.a_2>
        implements Parcelable {

    public final Bundle b;

    public h(final a_2 builder) {
        this.b = (Bundle) builder.a.clone();
    }

    public h(final Parcel in) {
        this.b = in.readBundle(a_2.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeBundle(this.b);
    }

    public abstract static class a_2 {
        public Bundle a = new Bundle();
    }

}
