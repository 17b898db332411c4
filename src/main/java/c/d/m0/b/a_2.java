/*
 * A Parcelable base that holds no data of its own.
 */
package c.d.m0.b;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable base of f. It holds no state of its own, so it reads and writes nothing; f writes its
 * fields after it and reads them back after it.
 */
public abstract class a_2<P extends a_2, E> implements Parcelable {

    /**
     * Reads nothing from in, so a subclass reading after it starts at the parcel's current
     * position.
     */
    public a_2(final Parcel in) {
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
    }
}
