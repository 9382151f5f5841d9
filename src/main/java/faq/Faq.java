package faq;

import android.os.Parcel;
import android.os.Parcelable;

import dto.FaqDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 *  Holds the fields of a single FAQ.
 */
public final class Faq implements Parcelable {

    public String questionId;
    public final String title;
    public final String publishId;
    public final String language;
    public final String body;
    public final int version;
    public final Boolean enabled;
    public String source;

    public ArrayList<String> searchTerms;
    public List<String> tags;
    public List<String> keywords;
    public final String sectionId;

    /**
     * Constructor for the Faq object.
     *
     * @param id         Not stored.
     * @param questionId Id of the question.
     * @param publishId  Publish id of the faq.
     * @param language   The language set for this faq.
     * @param sectionId  Id of the section this faq belongs to.
     * @param title      Title/question of the faq.
     * @param body       Answer text of the faq.
     * @param version    Version number of the faq.
     * @param enabled    Whether this faq is enabled.
     * @param tags       Tags of the faq.
     * @param keywords   Keywords of the faq.
     */
    public Faq(long id, String questionId, String publishId, String language, String sectionId,
               String title, String body, int version, Boolean enabled,
               List<String> tags, List<String> keywords) {
        this.questionId = questionId;
        this.title = title;
        this.publishId = publishId;
        this.language = language;
        // Only this constructor sets source. The dto constructor leaves it null, and the parcel
        // constructor takes whatever was written.
        this.source = "faq";
        this.sectionId = sectionId;
        this.body = body;
        this.version = version;
        this.enabled = enabled;
        this.tags = tags;
        this.keywords = keywords;
    }

    /**
     * Merges the given search terms into this faq's search terms, without duplicates.
     *
     * @param searchTerms Array of search terms
     */
    public void addSearchTerms(ArrayList<String> searchTerms) {
        // Merges through a set, so duplicates collapse and the original order is not kept. A null
        // list on either side counts as empty, and the field is always replaced by a new list.
        HashSet<String> terms = new HashSet<>();
        if (this.searchTerms != null) {
            terms.addAll(this.searchTerms);
        }
        if (searchTerms != null) {
            terms.addAll(searchTerms);
        }
        this.searchTerms = new ArrayList<>(terms);
    }

    public List<String> getKeywords() {
        // A null field yields a fresh empty list on each call, so additions to it are not stored.
        return keywords == null ? new ArrayList<>() : keywords;
    }

    public List<String> getTags() {
        return tags == null ? new ArrayList<>() : tags;
    }

    @Override
    public boolean equals(Object obj) {
        Faq faq = (Faq) obj;
        if (faq == null) {
            return false;
        }
        // source and searchTerms take no part in equality.
        return questionId.equals(faq.questionId) && title.equals(faq.title) &&
                body.equals(faq.body) && publishId.equals(faq.publishId) && language.equals(faq.language) &&
                sectionId.equals(faq.sectionId) && enabled == faq.enabled && version == faq.version &&
                tags.equals(faq.tags) && keywords.equals(faq.keywords);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{questionId, title, body, publishId, language,
                sectionId, enabled, version, tags, keywords});
    }

    @Override
    public String toString() {
        return title;
    }

    /**
     * Parcelable implementation
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the read order in the parcel constructor exactly. Reordering
        // either side shifts every later field.
        dest.writeString(questionId);
        dest.writeString(title);
        dest.writeString(publishId);
        dest.writeString(language);
        dest.writeString(source);
        dest.writeString(sectionId);
        dest.writeString(body);
        dest.writeInt(version);
        // enabled travels as one byte, 1 or 0, and reading treats any non-zero byte as true.
        dest.writeByte(enabled ? (byte) 1 : 0);
        dest.writeStringList(searchTerms);
        dest.writeStringList(tags);
        dest.writeStringList(keywords);
    }

    public static final Parcelable.Creator<Faq> CREATOR = new Parcelable.Creator<Faq>() {
        public Faq createFromParcel(Parcel in) {
            return new Faq(in);
        }

        public Faq[] newArray(int size) {
            return new Faq[size];
        }
    };

    /**
     * Constructor to create a faq object out of a dto and the id of its section.
     *
     * @param dto       faq dto
     * @param sectionId id of the section this faq belongs to
     */
    public Faq(FaqDto dto, String sectionId) {
        // The section id comes from the caller, not from the dto.
        this.questionId = dto.questionId;
        this.publishId = dto.publishId;
        this.language = dto.language;
        this.sectionId = sectionId;
        this.title = dto.title;
        this.body = dto.body;
        this.version = dto.version;
        this.enabled = dto.enabled;
        this.tags = dto.tags;
        this.keywords = dto.keywords;
    }

    /**
     * Constructor to create a faq object out of a parcel.
     *
     * @param in parcel object
     */
    public Faq(Parcel in) {
        this.questionId = in.readString();
        this.title = in.readString();
        this.publishId = in.readString();
        this.language = in.readString();
        this.source = in.readString();
        this.sectionId = in.readString();
        this.body = in.readString();
        this.version = in.readInt();
        this.enabled = in.readByte() != 0;
        // readStringList fills an existing list, so each list must exist before reading. The
        // fields are always null at this point, so fresh lists are always made.
        if (searchTerms == null) searchTerms = new ArrayList<>();

        if(tags == null) tags = new ArrayList<>();

        if(keywords == null) keywords = new ArrayList<>();

        in.readStringList(searchTerms);
        in.readStringList(tags);
        in.readStringList(keywords);
    }
}
