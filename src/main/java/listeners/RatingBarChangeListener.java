package listeners;

import android.widget.RatingBar;

import app.capture.ListenerRegistry;
import app.capture.model.ViewElement;

/**
 * Stands in front of a rating bar's listener: the app's listener runs, then the SDK hears a rating
 * the user gave.
 */
public class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingBar.OnRatingBarChangeListener previous;
    public ViewElement element;

    public RatingBarChangeListener(RatingBar.OnRatingBarChangeListener previous, ViewElement element) {
        this.previous = previous;
        this.element = element;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (previous != null) {
            previous.onRatingChanged(ratingBar, rating, fromUser);
        }
        if (fromUser) {
            ListenerRegistry.onInteraction(element);
        }
    }
}
