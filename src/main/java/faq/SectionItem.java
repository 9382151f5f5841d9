/*
 * A parcelable section with publish id, section id and title, compared by all three and displayed
 * by title.
 */
package faq;

import android.os.Parcel;
import android.os.Parcelable;

public class SectionItem implements Parcelable {

    public String publishId;
    public String sectionId;
    public String title;

    /**
     * The id argument is not stored.
     */
    public SectionItem(long id, String publishId, String title, String sectionId) {
        this.publishId = publishId;
        this.title = title;
        this.sectionId = sectionId;
    }

    /**
     * Empty strings rather than nulls let equals and toString run without null checks on a blank
     * item.
     */
    public SectionItem() {
        this.publishId = "";
        this.sectionId = "";
        this.title = "";
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument returns false. A non-null argument must be a SectionItem, or the cast
        // throws.
        SectionItem section = (SectionItem) obj;
        if (section == null) {
            return false;
        }
        return this.title.equals(section.title) && this.sectionId.equals(section.sectionId)
                && this.publishId.equals(section.publishId)
                ;
    }

    /**
     * @return the section title
     */
    @Override
    public String toString() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is publishId, title, sectionId. The Parcel constructor reads in the same
        // order, so the two must change together or the fields get swapped.
        dest.writeString(publishId);
        dest.writeString(title);
        dest.writeString(sectionId);
    }

    public static final Parcelable.Creator<SectionItem> CREATOR = new Parcelable.Creator<SectionItem>() {
        public SectionItem createFromParcel(Parcel in) {
            return new SectionItem(in);
        }

        public SectionItem[] newArray(int size) {
            return new SectionItem[size];
        }
    };

    /**
     * Restores the fields in the order writeToParcel wrote them.
     */
    public SectionItem(Parcel in) {
        this.publishId = in.readString();
        this.title = in.readString();
        this.sectionId = in.readString();
    }
}
