/*
 * Describes one contact channel offered during registration and turns it into display text. It
 * carries an id, an SMS flag, a value, a description and a label, and it can be passed through a
 * Parcel. getEntryDisplayValue puts the label above the description in the headline colour. On
 * Android N and later it does this with spans added by a tag handler, and on older versions with
 * an inline-styled div. The Parcel constructor must read the fields in the same order that
 * writeToParcel writes them: id, label, sms, value, description.
 */
package registration;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import de.zalnolor.incontrol.R;

import contract.info.DisplayEntry;

import org.xml.sax.XMLReader;

import ui.support.TypefaceSpan;

import compat.ColorCompat;

public class ChannelOption implements Parcelable, DisplayEntry {
    public String id;
    public String label;
    public boolean sms;
    public String value;
    public String description;

    /**
     * The fourth argument is stored as description and the fifth as label. RegistrationManager
     * passes the channel's own label as description and the SMS/email type text as label.
     */
    public ChannelOption(String id, boolean sms, String value, String description, String description1) {
        this.id = id;
        this.sms = sms;
        this.value = value;
        this.description = description;
        this.label = description1;
    }

    @Override
    public CharSequence getEntryDisplayValue(Context context) {

        // With no label, the plain description is returned unchanged and no HTML is built.
        CharSequence ret = description;
        //if there is no label
        if (this.label == null || this.label.isEmpty())
            return ret;

        // The colour is resolved once, outside the handler, so both branches and every handleTag
        // call use the same value.
        int color = ColorCompat.getColor(context.getResources(), R.color.main_headline, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // "label" is not a standard HTML tag, so Html hands it to this handler. The label
            // comes first in the markup, so its text begins at output length 0.
            ret = Html.fromHtml(String.format("<label>%s</label><br/>%s", label, description), 0, null, new Html.TagHandler() {
                public int start = 0;

                @Override
                public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                    if (tag.equals("label")) {
                        if (opening) {
                            // Records where the label text begins, so the closing tag can span
                            // from here to the current end.
                            start = output.length();
                        }
                        if (!opening) {
                            // Both spans cover exactly the label text, which gives it the font and
                            // the headline colour; the description after the break keeps the
                            // default style.
                            output.setSpan(new TypefaceSpan(context, R.font.kwhapp_black), start, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            output.setSpan(new ForegroundColorSpan(color), start, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            });
        } else {
            // The mask removes the alpha byte so that %06X prints six hex digits; for example
            // 0xFF1A2B3C becomes "1A2B3C".
            ret = Html.fromHtml(String.format("<div style=\"color:#%06X;\" >%s</div>%s", 0xFFFFFF & color, label, description));
        }
        return ret;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.label);
        // A Parcel has no boolean writer here, so the flag is stored as byte 1 or 0 and the
        // constructor reads any non-zero byte as true.
        dest.writeByte((byte) (this.sms ? 1 : 0));
        dest.writeString(this.value);
        dest.writeString(this.description);
    }

    public ChannelOption(Parcel in) {
        // The order must match writeToParcel, or the fields come back mixed up.
        this.id = in.readString();
        this.label = in.readString();
        this.sms = in.readByte() != 0;
        this.value = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<ChannelOption> CREATOR = new Parcelable.Creator<ChannelOption>() {
        @Override
        public ChannelOption createFromParcel(Parcel source) {
            return new ChannelOption(source);
        }

        @Override
        public ChannelOption[] newArray(int size) {
            return new ChannelOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
