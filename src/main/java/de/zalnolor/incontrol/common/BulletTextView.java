/*
 * Text view that prefixes its whole text with a drawable bullet through a leading-margin span. The
 * bullet defaults to a check-circle icon unless the bullet attribute names another drawable. The
 * BulletItem style is applied by wrapping the context, and the constructor sets the text again so
 * inflated text gets the span.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

import app.attrs.Attributes;
import app.navigation2.DrawableLeadingMarginSpan;
import de.zalnolor.incontrol.R;

public class BulletTextView extends AppCompatTextView {

    private Drawable bulletDrawable;

    public BulletTextView(Context context, AttributeSet attributeSet) {
        // The bullet style goes in through a ContextThemeWrapper, as the constructor takes no style resource.
        super(new ContextThemeWrapper(context, R.style.BulletItem), attributeSet);
        TypedArray arr = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.BulletTextView, 0, 0);

        try {
            int resId = R.drawable.icon_check_circle;
            resId = arr.getResourceId(0, resId);
            bulletDrawable = getResources().getDrawable(resId, context.getTheme());
            // Text set during super construction arrived before bulletDrawable existed and so got
            // no span; setting it again adds the bullet.
            setText(getText());
        } finally {
            arr.recycle();
        }
    }

    public void setBullet(@DrawableRes int drawableId) {
        // Only text set after this call uses the new bullet; the current text keeps its existing
        // span.
        bulletDrawable = getResources().getDrawable(drawableId, getContext().getTheme());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if(bulletDrawable != null && text != null) {
            SpannableString text2 = new SpannableString(text);
            // The span covers the whole text and receives the compound drawable padding along with
            // the bullet drawable.
            final DrawableLeadingMarginSpan span = new DrawableLeadingMarginSpan(bulletDrawable, 0, this.getCompoundDrawablePadding());
            text2.setSpan(span, 0, text.length(), 0);
            super.setText(text2, type);
        } else {
            super.setText(text, type);
        }
    }
}
