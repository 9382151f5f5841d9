/*
 * Compound row with an icon, headline, description and status icon, inflated through data binding
 * into this frame. The status icon is visible only while expanded. When expanded and not completed
 * it spins and shows a reload image; completing stops the spin and shows a check. Attributes set
 * the icon (calendar by default), the texts and the initial expansion, and the constructor always
 * starts in the not-completed state.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import app.attrs.Attributes;
import app.databinding.AbstractInfoRowBinding;
import de.zalnolor.incontrol.R;

/**
 * A view displaying a icon, headline and description.
 *
 */
public class DescriptionView extends FrameLayout {
    private ImageView icon;
    private TextView headline;
    private TextView description;
    private ImageView statusIcon;

    private boolean expanded;

    public DescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come first, because the fields filled from attributes are bound here.
        inflateView(context);

        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DescriptionView, 0, 0);

        int resIdIcon;
        // These locals shadow the headline and description fields, hence the this. prefix on the
        // assignments below.
        String headline, description;
        try {
            resIdIcon = array.getResourceId(1, R.drawable.icon_calendar);
            // Styleable indices: 0 is the description, 1 the icon, 2 the headline, 3 the expanded
            // flag.
            expanded = array.getBoolean(3, false);

            headline = array.getString(2);
            description = array.getString(0);
        } finally {
            array.recycle();
        }

        icon.setImageResource(resIdIcon);
        this.headline.setText(headline);
        this.description.setText(description);
        setExpanded(expanded);
        // When expanded is true in XML, this starts the spinning reload icon right away.
        setCompleted(false);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (!expanded) {
            // Collapsing stops any running rotation before the icon is hidden.
            statusIcon.clearAnimation();
        }
        // No animation starts here, so expanding again shows a still icon until
        // setCompleted(false) runs.
        statusIcon.setVisibility(expanded ? VISIBLE : GONE);
    }

    public void setCompleted(boolean completed) {
        if (completed) {
            statusIcon.clearAnimation();
        } else if (expanded) {
            Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.rotation);
            statusIcon.startAnimation(rotation);
        }
        // The image changes in both states, even while collapsed.
        statusIcon.setImageResource(completed ? R.drawable.icon_check : R.drawable.icon_reload_small);
        invalidate();
    }

    // Inflation ***********************************************************************************

    protected void inflateView(Context context) {
        AbstractInfoRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.description_view, this, true);
        this.icon = binding.icon;
        // Binding names differ from the field roles: subtitle is the headline, title is the
        // description and arrow is the status icon.
        this.headline = binding.subtitle;
        this.description = binding.title;
        this.statusIcon = binding.arrow;
    }

    // Getter and Setter ***************************************************************************

    public CharSequence getDescription() {
        return description.getText();
    }

    public CharSequence getHeadline() {
        return headline.getText();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setDescription(@StringRes int description) {
        this.description.setText(description);
    }

    public void setHeadline(@StringRes int headline) {
        this.headline.setText(headline);
    }

    public void setIcon(Drawable icon) {
        this.icon.setImageDrawable(icon);
    }

    public void setDescription(CharSequence text) {
        // Only Spanned text containing ClickableSpans turns on link movement, and once turned on
        // it stays for later text.
        if (text instanceof Spanned) {
            ClickableSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
            if (spans != null && spans.length > 0) {
                this.description.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // The SPANNABLE buffer keeps the spans in place so links can be tapped.
            this.description.setText(text, TextView.BufferType.SPANNABLE);
        } else {
            this.description.setText(text);
        }
    }

    public void setHeadline(CharSequence headline) {
        this.headline.setText(headline);
    }

    public void setIcon(@DrawableRes int icon) {
        this.icon.setImageResource(icon);
    }
}
