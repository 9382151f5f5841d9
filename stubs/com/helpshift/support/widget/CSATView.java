/*
 * Stand-in for com.helpshift.support.widget.CSATView of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/** The satisfaction rating bar in the conversation footer: dialog a, listener c. */
public class CSATView extends LinearLayout {
    /** The listener that the rating is reported to. */
    public interface a_2 {
    }

    public Dialog a;
    public a_2 c;
    private final RatingBar ratingBar;

    public CSATView(Context context) {
        this(context, null);
    }

    public CSATView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        addView(ratingBar);
    }

    public RatingBar getRatingBar() {
        return ratingBar;
    }

    public void setCSATListener(a_2 listener) {
        this.c = listener;
    }
}
