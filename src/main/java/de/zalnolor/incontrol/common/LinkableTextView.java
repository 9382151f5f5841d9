/*
 * Text view that turns given substrings into clickable, colored link spans. Links are held as
 * text-and-listener pairs. A custom Spannable.Factory marks the first occurrence of each link
 * text, and every setText uses it because the buffer type is forced to SPANNABLE. The constructor
 * can add one link from a styled attribute and installs LinkMovementMethod so the spans receive
 * taps.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.attrs.Attributes;
import app.navigation2.LinkClickAction;
import compat.ColorCompat;
import de.zalnolor.incontrol.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LinkableTextView extends AppCompatTextView {

    private final LinkableFactory factory;

    /**
     * Insertion order is kept and duplicates are allowed; the factory processes each entry.
     */
    private List<Pair<String, OnLinkClickListener>> links = new ArrayList<>();

    private int linkColor;

    public LinkableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        factory = new LinkableFactory();

        // The accent color is the default, overridden by attribute index 1 when present.
        linkColor = ColorCompat.getColor(getResources(), R.color.colorAccentAction, context.getTheme());

        CharSequence linkTextAsText = null;
        // Attributes
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LinkableTextView, defStyle, 0);
        if (mTypedArray != null) {
            linkColor = mTypedArray.getColor(1, linkColor);
            linkTextAsText = mTypedArray.getText(0);
            mTypedArray.recycle();
        }

        if (linkTextAsText != null) {
            String linkText = linkTextAsText.toString();
            // The link text from XML gets a LinkClickAction bound to this view as its listener.
            this.addLink(linkText, new LinkClickAction(this));
        }

        setSpannableFactory(factory);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Matching happens in the factory when text is set, so the new link is looked up in text set
     * after this call.
     */
    public void addLink(String linkText, OnLinkClickListener clickListener) {
        this.links.add(new Pair<String, OnLinkClickListener>(linkText, clickListener));
        setSpannableFactory(factory);
    }

    public void setLinkColor(int linkColor) {
        // Only spans created afterwards get the new color, because the color is passed to each
        // span when it is built.
        this.linkColor = linkColor;
    }

    public void setLinks(Iterable<Link> links) {
        // Replaces all current links rather than appending to them.
        this.links.clear();
        for (Link link : links) {
            this.links.add(new Pair<String, OnLinkClickListener>(link.text, link.listener));
        }
        setSpannableFactory(factory);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, BufferType.SPANNABLE);
    }

    public static class Link {
        public final String text;
        public final OnLinkClickListener listener;

        public Link(String text, OnLinkClickListener listener) {
            // Null text is rejected at once; a null listener is allowed, and the factory then adds
            // no span for that link.
            Objects.requireNonNull(text);

            this.text = text;
            this.listener = listener;
        }
    }

    public static interface OnLinkClickListener {
        void onClick();
    }

    private class LinkableFactory extends Spannable.Factory {
        @Override
        public Spannable newSpannable(CharSequence source) {
            // With empty text or no links, the plain factory result is returned.
            if(source != null && source.length() > 0 && links.size() > 0) {
                final SpannableStringBuilder ssb = new SpannableStringBuilder(String.valueOf(source));
                for(Pair<String, OnLinkClickListener> linkInfo : links) {
                    // Matching is case-sensitive and marks only the first occurrence; for example,
                    // "Read the terms" with the link "terms" gives a span from 9 to 14.
                    int linkStartIndex = String.valueOf(source).indexOf(linkInfo.first);
                    if(linkStartIndex >= 0) {
                        int linkEndIndex = linkStartIndex + linkInfo.first.length();
                        // A link without a listener stays plain text.
                        if (linkInfo.second != null) {
                            ssb.setSpan(new ClickableLinkSpan(linkInfo.second, linkColor), linkStartIndex, linkEndIndex, 0);
                        }
                    }
                }
                return ssb;
            }

            return super.newSpannable(source);
        }
    }
}
