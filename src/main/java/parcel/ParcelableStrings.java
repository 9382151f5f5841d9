/*
 * Carries four strings and an int id through an Android Parcel; writeToParcel and the Parcel
 * constructor, reached through CREATOR, must use the same order.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableStrings implements Parcelable {
    /**
     * A new object gets the low 31 bits of System.nanoTime, so the id is never negative; the
     * Parcel constructor replaces it with the written value.
     */
    public int instanceId = (int) (System.nanoTime() & 0x7fffffff);

    public final String firstPart;
    public final String secondPart;
    public final String thirdPart;
    public final String fourthPart;

    public ParcelableStrings(String firstPart, String secondPart, String thirdPart, String fourthPart) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
        this.fourthPart = fourthPart;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The four strings go out as one array before the id, and reading them back depends on
        // this exact order.
        out.writeStringArray(new String[] { this.firstPart, this.secondPart, this.thirdPart, this.fourthPart });
        out.writeInt(this.instanceId);
    }

    public static final Parcelable.Creator<ParcelableStrings> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new ParcelableStrings(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new ParcelableStrings[size];
        }
    };

    public ParcelableStrings(Parcel in) {
        // Sized to the four strings that writeToParcel writes.
        String[] data = new String[4];

        in.readStringArray(data);
        this.firstPart = data[0];
        this.secondPart = data[1];
        this.thirdPart = data[2];
        this.fourthPart = data[3];
        this.instanceId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
