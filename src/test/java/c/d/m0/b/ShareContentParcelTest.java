/*
 * Round-trips f through two parcels. The first parcel is built by hand as a parcelable e followed
 * by a string, and f's creator reads it back. The result then writes itself to a second parcel and
 * is read again, and the bundle entries and the string have to survive both passes.
 */
package c.d.m0.b;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareContentParcelTest {

    private static f readBack(Parcel parcel) {
        // Writing leaves the position at the end, so it is rewound to 0 before reading.
        parcel.setDataPosition(0);
        return f.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void fComesBackFromAParcelWithTheSameBundleTypeAndString() {
        e.b_2 builder = new e.b_2();
        builder.a.putString("og:type", "pet.sound");
        builder.a.putInt("plays", 3);
        Parcel first = Parcel.obtain();
        first.writeParcelable(new e(builder, null), 0);
        first.writeString("meow");
        f share = readBack(first);

        Parcel second = Parcel.obtain();
        // The second pass checks that writeToParcel writes the same layout the creator reads.
        share.writeToParcel(second, 0);
        f copy = readBack(second);

        assertEquals("pet.sound", copy.h.b.getString("og:type"));
        assertEquals(3, copy.h.b.getInt("plays"));
        assertEquals("meow", copy.i);
    }
}
