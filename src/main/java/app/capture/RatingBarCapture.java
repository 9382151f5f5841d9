/*
 * Swaps a RatingBar's rating listener for this capture and forwards each change to the previous
 * listener. It then schedules the rating as text without committing, e.g. 3.5 becomes "3.5". bind
 * puts the previous listener back, which may be null.
 */
package app.capture;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;

import com.quatato.utils.QuatatoLogger;

/**
 * Traces RatingBar changes and reports them 2 seconds after the last change
 */
public class RatingBarCapture extends DelayedCaptureListener<OnRatingBarChangeListener, RatingBar>
        implements OnRatingBarChangeListener {

    /**
     * RatingBar capture
     */
    public RatingBarCapture(String screenKey, String elementId) {
        super(screenKey, elementId);
    }

    @Override
    public void bind(View view) throws ClassCastException {
        super.bind(view);
        RatingBar rb = (RatingBar) view;
        rb.setOnRatingBarChangeListener(previousListener);
    }

    @Override
    public void hookListener(View view, String screenKey, String elementId) {
        // Only a warning; a view that is not a RatingBar still reaches the cast and throws
        // ClassCastException.
        if (!(view instanceof RatingBar)) {
            QuatatoLogger.warn("View should be a sibling of RatingBar");
        }

        RatingBar rating = (RatingBar) view;
        OnRatingBarChangeListener listener = rating.getOnRatingBarChangeListener();

        // Returning early keeps previousListener from being overwritten with this capture when the
        // bar is hooked twice.
        if (listener == this) {
            return;
        }

        previousListener = listener;

        rating.setOnRatingBarChangeListener(this);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (previousListener != null) {
            previousListener.onRatingChanged(ratingBar, rating, fromUser);
        }

        scheduleRecord(String.valueOf(rating), false);
    }
}
